/*
 * Fills sixteen fields of an InternetFragment from sixteen providers, implementing Dagger's
 * MembersInjector. create takes the providers in a fixed positional order and passes them
 * unchanged to the private constructor, which only stores them, so nothing is fetched until
 * injectMembers runs. injectMembers then calls get on each provider in turn and hands the value to
 * a matching static inject method, and each of those assigns exactly one fragment field. Because
 * the static methods write the fields directly, those fields cannot be private to the fragment,
 * and each static method can also be called on its own to set one field without touching the rest.
 */
package com.dranenor.mobile4.screens.main.internet;

import com.dranenor.mobile4.app.UserSuiteEngine;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator;
import com.dranenor.mobile4.screens.main.internet.viewholder.InternetFragmentViewHolderFactory;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderManager;
import com.dranenor.speedtest.app.ScreenWakePolicy;
import com.dranenor.speedtest.bannerad.BannerAd;
import com.dranenor.speedtest.nativead.NativeAdManager;
import com.dranenor.speedtest.nativead.google.DfpBannerRequestFactory;
import com.dranenor.speedtest.refresh.RefreshGate;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InternetMembersInjector implements MembersInjector<InternetFragment> {
  /**
   * Its value ends up in the fragment's screenViewModel field, through injectView.
   */
  private final Provider<RenderableLayer<RSApp>> viewProvider;

  /**
   * Supplies the fragment's settingsRepository field through injectRc.
   */
  private final Provider<UserSuiteEngine> rcProvider;

  /**
   * Supplies the fragment's presenter field; that field holds an InternetFragmentUserEventHandler,
   * not an InternetPresenter.
   */
  private final Provider<InternetFragmentUserEventHandler> internetActionsProvider;

  private final Provider<FragmentStackNavigator> navigatorProvider;

  private final Provider<BannerAd> bannerAdProvider;

  private final Provider<NativeAdManager> nativeAdProvider;

  private final Provider<AdsManager> adsProvider;

  /**
   * The primary and secondary loaders share the type AdLoaderManager, so only their position
   * tells them apart. Swapping them in create or in the constructor still compiles.
   */
  private final Provider<AdLoaderManager> primaryAdLoaderProvider;

  /**
   * Fetched right after the primary loader in injectMembers and stored in dfpNativeLoader, while
   * the primary one goes to dfpBannerLoader.
   */
  private final Provider<AdLoaderManager> secondaryAdLoaderProvider;

  private final Provider<DfpBannerRequestFactory> googleNativeAdProvider;

  /**
   * Supplies a ScreenWakePolicy that injectApp stores in the fragment's analytics field.
   */
  private final Provider<ScreenWakePolicy> appProvider;

  private final Provider<InternetFragmentViewHolderFactory> viewHolderProvider;

  /**
   * Supplies the fragment's stateController field through injectPresenter.
   */
  private final Provider<InternetFragmentConnectionModeHandler> presenterProvider;

  /**
   * Supplies the fragment's memoryReleaser field through injectMenu.
   */
  private final Provider<InternetFragmentUnitsAndScaleHandler> menuProvider;

  private final Provider<RefreshGate> refreshProvider;

  private final Provider<AutomationUsageManager> reportingProvider;

  /**
   * Private, so create is the only way to build one; it keeps the providers and resolves none of
   * them, so building an injector never constructs a dependency.
   */
  private InternetMembersInjector(
      Provider<RenderableLayer<RSApp>> viewProvider,
      Provider<UserSuiteEngine> rcProvider,
      Provider<InternetFragmentUserEventHandler> internetActionsProvider,
      Provider<FragmentStackNavigator> navigatorProvider,
      Provider<BannerAd> bannerAdProvider,
      Provider<NativeAdManager> nativeAdProvider,
      Provider<AdsManager> adsProvider,
      Provider<AdLoaderManager> primaryAdLoaderProvider,
      Provider<AdLoaderManager> secondaryAdLoaderProvider,
      Provider<DfpBannerRequestFactory> googleNativeAdProvider,
      Provider<ScreenWakePolicy> appProvider,
      Provider<InternetFragmentViewHolderFactory> viewHolderProvider,
      Provider<InternetFragmentConnectionModeHandler> presenterProvider,
      Provider<InternetFragmentUnitsAndScaleHandler> menuProvider,
      Provider<RefreshGate> refreshProvider,
      Provider<AutomationUsageManager> reportingProvider) {
    this.viewProvider = viewProvider;
    this.rcProvider = rcProvider;
    this.internetActionsProvider = internetActionsProvider;
    this.navigatorProvider = navigatorProvider;
    this.bannerAdProvider = bannerAdProvider;
    this.nativeAdProvider = nativeAdProvider;
    this.adsProvider = adsProvider;
    this.primaryAdLoaderProvider = primaryAdLoaderProvider;
    this.secondaryAdLoaderProvider = secondaryAdLoaderProvider;
    this.googleNativeAdProvider = googleNativeAdProvider;
    this.appProvider = appProvider;
    this.viewHolderProvider = viewHolderProvider;
    this.presenterProvider = presenterProvider;
    this.menuProvider = menuProvider;
    this.refreshProvider = refreshProvider;
    this.reportingProvider = reportingProvider;
  }

  /**
   * Arguments reach the constructor in the same order; the primary AdLoaderManager provider must
   * be the eighth argument and the secondary one the ninth.
   */
  public static MembersInjector<InternetFragment> create(
      Provider<RenderableLayer<RSApp>> viewProvider,
      Provider<UserSuiteEngine> rcProvider,
      Provider<InternetFragmentUserEventHandler> internetActionsProvider,
      Provider<FragmentStackNavigator> navigatorProvider,
      Provider<BannerAd> bannerAdProvider,
      Provider<NativeAdManager> nativeAdProvider,
      Provider<AdsManager> adsProvider,
      Provider<AdLoaderManager> primaryAdLoaderProvider,
      Provider<AdLoaderManager> secondaryAdLoaderProvider,
      Provider<DfpBannerRequestFactory> googleNativeAdProvider,
      Provider<ScreenWakePolicy> appProvider,
      Provider<InternetFragmentViewHolderFactory> viewHolderProvider,
      Provider<InternetFragmentConnectionModeHandler> presenterProvider,
      Provider<InternetFragmentUnitsAndScaleHandler> menuProvider,
      Provider<RefreshGate> refreshProvider,
      Provider<AutomationUsageManager> reportingProvider) {
    return new InternetMembersInjector(
        viewProvider,
        rcProvider,
        internetActionsProvider,
        navigatorProvider,
        bannerAdProvider,
        nativeAdProvider,
        adsProvider,
        primaryAdLoaderProvider,
        secondaryAdLoaderProvider,
        googleNativeAdProvider,
        appProvider,
        viewHolderProvider,
        presenterProvider,
        menuProvider,
        refreshProvider,
        reportingProvider);
  }

  /**
   * Like every static inject method here, it overwrites its one field with whatever it is given,
   * null included, with no check and no other work.
   */
  public static void injectSecondaryAdLoader(InternetFragment instance,
      AdLoaderManager secondaryAdLoader) {
    instance.dfpNativeLoader = secondaryAdLoader;
  }

  public static void injectPrimaryAdLoader(InternetFragment instance,
      AdLoaderManager primaryAdLoader) {
    instance.dfpBannerLoader = primaryAdLoader;
  }

  public static void injectAds(InternetFragment instance, AdsManager ads) {
    instance.adsManager = ads;
  }

  public static void injectReporting(InternetFragment instance, AutomationUsageManager reporting) {
    instance.reporter = reporting;
  }

  public static void injectBannerAd(InternetFragment instance, BannerAd bannerAd) {
    instance.bannerAdController = bannerAd;
  }

  public static void injectPresenter(InternetFragment instance, InternetFragmentConnectionModeHandler presenter) {
    instance.stateController = presenter;
  }

  public static void injectGoogleNativeAd(InternetFragment instance,
      DfpBannerRequestFactory googleNativeAd) {
    instance.googleNativeAdLoader = googleNativeAd;
  }

  public static void injectNavigator(InternetFragment instance, FragmentStackNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectMenu(InternetFragment instance, InternetFragmentUnitsAndScaleHandler menu) {
    instance.memoryReleaser = menu;
  }

  public static void injectRefresh(InternetFragment instance, RefreshGate refresh) {
    instance.refreshController = refresh;
  }

  public static void injectNativeAd(InternetFragment instance, NativeAdManager nativeAd) {
    instance.nativeAdLoader = nativeAd;
  }

  public static void injectView(InternetFragment instance,
      RenderableLayer<RSApp> view) {
    instance.screenViewModel = view;
  }

  public static void injectApp(InternetFragment instance, ScreenWakePolicy app) {
    instance.analytics = app;
  }

  public static void injectActions(InternetFragment instance, InternetFragmentUserEventHandler actions) {
    instance.presenter = actions;
  }

  public static void injectRc(InternetFragment instance, UserSuiteEngine rc) {
    instance.settingsRepository = rc;
  }

  public static void injectViewHolder(InternetFragment instance, InternetFragmentViewHolderFactory viewHolder) {
    instance.viewHolderBinder = viewHolder;
  }

  @Override
  public void injectMembers(InternetFragment instance) {
    injectView(instance, viewProvider.get());
    injectRc(instance, rcProvider.get());
    injectActions(instance, internetActionsProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectBannerAd(instance, bannerAdProvider.get());
    injectNativeAd(instance, nativeAdProvider.get());
    injectAds(instance, adsProvider.get());
    injectPrimaryAdLoader(instance, primaryAdLoaderProvider.get());
    injectSecondaryAdLoader(instance, secondaryAdLoaderProvider.get());
    injectGoogleNativeAd(instance, googleNativeAdProvider.get());
    injectApp(instance, appProvider.get());
    injectViewHolder(instance, viewHolderProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMenu(instance, menuProvider.get());
    injectRefresh(instance, refreshProvider.get());
    injectReporting(instance, reportingProvider.get());
  }
}
