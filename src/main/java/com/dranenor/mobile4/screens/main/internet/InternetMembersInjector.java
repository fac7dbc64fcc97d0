package com.dranenor.mobile4.screens.main.internet;

import com.dranenor.mobile4.app.UserSuiteEngine;
import com.dranenor.mobile4.screens.main.MainRenderable;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator;
import com.dranenor.mobile4.screens.main.internet.viewholder.InternetViewHolderFactory;
import com.dranenor.speedtest.ads.AdController;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderFactory2;
import com.dranenor.speedtest.app.ScreenWakeLock;
import com.dranenor.speedtest.bannerad.BannerAdManager;
import com.dranenor.speedtest.nativead.NativeAdLoader;
import com.dranenor.speedtest.nativead.google.DfpBannerAdProvider;
import com.dranenor.speedtest.refresh.RefreshGate;
import com.dranenor.speedtestengine.reporting.AntiGamingSettings;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Writes sixteen fields of InternetFragment. Several field names differ from the injector names:
 * injectMenu writes memoryReleaser, injectActions writes presenter, injectPresenter writes
 * stateController, injectApp writes analytics and injectRc writes settingsRepository. Match fields
 * by the method that writes them, not by name.
 */
public final class InternetMembersInjector implements MembersInjector<InternetFragment> {
  private final Provider<RenderableLayer<MainRenderable>> viewProvider;

  private final Provider<UserSuiteEngine> rcProvider;

  private final Provider<InternetViewActions> internetActionsProvider;

  private final Provider<FragmentStackNavigator> navigatorProvider;

  private final Provider<BannerAdManager> bannerAdProvider;

  private final Provider<NativeAdLoader> nativeAdProvider;

  private final Provider<AdController> adsProvider;

  /**
   * The primary and secondary loaders share the type AdLoaderFactory2, so only their position
   * tells them apart. Swapping them in create or in the constructor still compiles.
   */
  private final Provider<AdLoaderFactory2> primaryAdLoaderProvider;

  private final Provider<AdLoaderFactory2> secondaryAdLoaderProvider;

  private final Provider<DfpBannerAdProvider> googleNativeAdProvider;

  private final Provider<ScreenWakeLock> appProvider;

  private final Provider<InternetViewHolderFactory> viewHolderProvider;

  private final Provider<InternetFragmentConnectionModeHandler> presenterProvider;

  private final Provider<InternetFragmentUnitsAndScaleHandler> menuProvider;

  private final Provider<RefreshGate> refreshProvider;

  private final Provider<AntiGamingSettings> reportingProvider;

  /**
   * Private, so instances come only from create. Parameter order must match create exactly because
   * two parameters share a type.
   */
  private InternetMembersInjector(
      Provider<RenderableLayer<MainRenderable>> viewProvider,
      Provider<UserSuiteEngine> rcProvider,
      Provider<InternetViewActions> internetActionsProvider,
      Provider<FragmentStackNavigator> navigatorProvider,
      Provider<BannerAdManager> bannerAdProvider,
      Provider<NativeAdLoader> nativeAdProvider,
      Provider<AdController> adsProvider,
      Provider<AdLoaderFactory2> primaryAdLoaderProvider,
      Provider<AdLoaderFactory2> secondaryAdLoaderProvider,
      Provider<DfpBannerAdProvider> googleNativeAdProvider,
      Provider<ScreenWakeLock> appProvider,
      Provider<InternetViewHolderFactory> viewHolderProvider,
      Provider<InternetFragmentConnectionModeHandler> presenterProvider,
      Provider<InternetFragmentUnitsAndScaleHandler> menuProvider,
      Provider<RefreshGate> refreshProvider,
      Provider<AntiGamingSettings> reportingProvider) {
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

  public static MembersInjector<InternetFragment> create(
      Provider<RenderableLayer<MainRenderable>> viewProvider,
      Provider<UserSuiteEngine> rcProvider,
      Provider<InternetViewActions> internetActionsProvider,
      Provider<FragmentStackNavigator> navigatorProvider,
      Provider<BannerAdManager> bannerAdProvider,
      Provider<NativeAdLoader> nativeAdProvider,
      Provider<AdController> adsProvider,
      Provider<AdLoaderFactory2> primaryAdLoaderProvider,
      Provider<AdLoaderFactory2> secondaryAdLoaderProvider,
      Provider<DfpBannerAdProvider> googleNativeAdProvider,
      Provider<ScreenWakeLock> appProvider,
      Provider<InternetViewHolderFactory> viewHolderProvider,
      Provider<InternetFragmentConnectionModeHandler> presenterProvider,
      Provider<InternetFragmentUnitsAndScaleHandler> menuProvider,
      Provider<RefreshGate> refreshProvider,
      Provider<AntiGamingSettings> reportingProvider) {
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
   * Static so a single field can be set without an injector instance. The secondary loader lands
   * in dfpNativeLoader, the primary one in dfpBannerLoader.
   */
  public static void injectSecondaryAdLoader(InternetFragment instance,
      AdLoaderFactory2 secondaryAdLoader) {
    instance.dfpNativeLoader = secondaryAdLoader;
  }

  public static void injectPrimaryAdLoader(InternetFragment instance,
      AdLoaderFactory2 primaryAdLoader) {
    instance.dfpBannerLoader = primaryAdLoader;
  }

  public static void injectAds(InternetFragment instance, AdController ads) {
    instance.adsManager = ads;
  }

  public static void injectReporting(InternetFragment instance, AntiGamingSettings reporting) {
    instance.reporter = reporting;
  }

  public static void injectBannerAd(InternetFragment instance, BannerAdManager bannerAd) {
    instance.bannerAdController = bannerAd;
  }

  public static void injectPresenter(InternetFragment instance, InternetFragmentConnectionModeHandler presenter) {
    instance.stateController = presenter;
  }

  public static void injectGoogleNativeAd(InternetFragment instance,
      DfpBannerAdProvider googleNativeAd) {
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

  public static void injectNativeAd(InternetFragment instance, NativeAdLoader nativeAd) {
    instance.nativeAdLoader = nativeAd;
  }

  public static void injectView(InternetFragment instance,
      RenderableLayer<MainRenderable> view) {
    instance.screenViewModel = view;
  }

  public static void injectApp(InternetFragment instance, ScreenWakeLock app) {
    instance.analytics = app;
  }

  /**
   * The view actions go into the field named presenter. The InternetPresenter itself goes into
   * stateController.
   */
  public static void injectActions(InternetFragment instance, InternetViewActions actions) {
    instance.presenter = actions;
  }

  public static void injectRc(InternetFragment instance, UserSuiteEngine rc) {
    instance.settingsRepository = rc;
  }

  public static void injectViewHolder(InternetFragment instance, InternetViewHolderFactory viewHolder) {
    instance.viewHolderBinder = viewHolder;
  }

  @Override
  public void injectMembers(InternetFragment instance) {
    // Every field is overwritten on each call, so injecting the same fragment twice replaces all
    // sixteen values.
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
