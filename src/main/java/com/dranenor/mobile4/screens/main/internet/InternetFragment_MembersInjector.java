/*
 * Fills the injectable fields of an InternetFragment from sixteen providers, as a Dagger
 * MembersInjector. The providers are passed once, through the constructor or the static create
 * factory, and kept in final fields. Each injectMembers call then pulls one value from every
 * provider and writes it to a fragment field. The static inject methods each set one field from a
 * value the caller already holds, with no provider involved. The fragment's field names do not
 * follow the provider names, so the mapping here is what shows which dependency lands in which
 * field.
 */
package com.dranenor.mobile4.screens.main.internet;

import com.dranenor.mobile4.app.UserSuiteEngine;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.main.internet.viewholder.InternetFragmentViewHolderFactory;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator;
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

public final class InternetFragment_MembersInjector implements MembersInjector<InternetFragment> {
  private final Provider<RenderableLayer<RSApp>> mRenderableLayerProvider;

  private final Provider<UserSuiteEngine> mUserSuiteEngineProvider;

  private final Provider<InternetFragmentUserEventHandler> mUserEventHandlerProvider;

  private final Provider<FragmentStackNavigator> mFragmentStackNavigatorProvider;

  private final Provider<BannerAd> mBannerAdProvider;

  private final Provider<NativeAdManager> mNativeAdManagerProvider;

  private final Provider<AdsManager> mAdsManagerProvider;

  /**
   * This field and the next both have type AdLoaderManager, so they are told apart only by their
   * position in the constructor and in create. The value from this Eot provider feeds
   * dfpBannerLoader.
   */
  private final Provider<AdLoaderManager> mAdLoaderFactoryEotProvider;

  /**
   * This is the second AdLoaderManager provider, and its value goes to dfpNativeLoader. Swapping
   * the two arguments still compiles, but it crosses the two loader fields.
   */
  private final Provider<AdLoaderManager> mAdLoaderFactoryBannerProvider;

  private final Provider<DfpBannerRequestFactory> mDfpBannerRequestFactoryProvider;

  /**
   * This provider's ScreenWakePolicy is written to the fragment's analytics field.
   */
  private final Provider<ScreenWakePolicy> mScreenWakePolicyProvider;

  private final Provider<InternetFragmentViewHolderFactory> mViewHolderFactoryProvider;

  private final Provider<InternetFragmentConnectionModeHandler>
      mConnectionModeHandlerProvider;

  private final Provider<InternetFragmentUnitsAndScaleHandler>
      mInternetFragmentUnitsAndScaleHandlerProvider;

  private final Provider<RefreshGate> mLoadedLatencyRefreshTrackerProvider;

  private final Provider<AutomationUsageManager> mAutomationUsageManagerProvider;

  /**
   * Stores the providers without calling any of them, so nothing is obtained until injectMembers
   * runs. The argument order must match the order create passes them in.
   */
  public InternetFragment_MembersInjector(
      Provider<RenderableLayer<RSApp>> mRenderableLayerProvider,
      Provider<UserSuiteEngine> mUserSuiteEngineProvider,
      Provider<InternetFragmentUserEventHandler> mUserEventHandlerProvider,
      Provider<FragmentStackNavigator> mFragmentStackNavigatorProvider,
      Provider<BannerAd> mBannerAdProvider,
      Provider<NativeAdManager> mNativeAdManagerProvider,
      Provider<AdsManager> mAdsManagerProvider,
      Provider<AdLoaderManager> mAdLoaderFactoryEotProvider,
      Provider<AdLoaderManager> mAdLoaderFactoryBannerProvider,
      Provider<DfpBannerRequestFactory> mDfpBannerRequestFactoryProvider,
      Provider<ScreenWakePolicy> mScreenWakePolicyProvider,
      Provider<InternetFragmentViewHolderFactory> mViewHolderFactoryProvider,
      Provider<InternetFragmentConnectionModeHandler> mConnectionModeHandlerProvider,
      Provider<InternetFragmentUnitsAndScaleHandler> mInternetFragmentUnitsAndScaleHandlerProvider,
      Provider<RefreshGate> mLoadedLatencyRefreshTrackerProvider,
      Provider<AutomationUsageManager> mAutomationUsageManagerProvider) {
    this.mRenderableLayerProvider = mRenderableLayerProvider;
    this.mUserSuiteEngineProvider = mUserSuiteEngineProvider;
    this.mUserEventHandlerProvider = mUserEventHandlerProvider;
    this.mFragmentStackNavigatorProvider = mFragmentStackNavigatorProvider;
    this.mBannerAdProvider = mBannerAdProvider;
    this.mNativeAdManagerProvider = mNativeAdManagerProvider;
    this.mAdsManagerProvider = mAdsManagerProvider;
    this.mAdLoaderFactoryEotProvider = mAdLoaderFactoryEotProvider;
    this.mAdLoaderFactoryBannerProvider = mAdLoaderFactoryBannerProvider;
    this.mDfpBannerRequestFactoryProvider = mDfpBannerRequestFactoryProvider;
    this.mScreenWakePolicyProvider = mScreenWakePolicyProvider;
    this.mViewHolderFactoryProvider = mViewHolderFactoryProvider;
    this.mConnectionModeHandlerProvider = mConnectionModeHandlerProvider;
    this.mInternetFragmentUnitsAndScaleHandlerProvider =
        mInternetFragmentUnitsAndScaleHandlerProvider;
    this.mLoadedLatencyRefreshTrackerProvider = mLoadedLatencyRefreshTrackerProvider;
    this.mAutomationUsageManagerProvider = mAutomationUsageManagerProvider;
  }

  /**
   * Static factory that forwards its sixteen arguments to the constructor unchanged and in the
   * same order, and returns the result typed as MembersInjector<InternetFragment>.
   */
  public static MembersInjector<InternetFragment> create(
      Provider<RenderableLayer<RSApp>> mRenderableLayerProvider,
      Provider<UserSuiteEngine> mUserSuiteEngineProvider,
      Provider<InternetFragmentUserEventHandler> mUserEventHandlerProvider,
      Provider<FragmentStackNavigator> mFragmentStackNavigatorProvider,
      Provider<BannerAd> mBannerAdProvider,
      Provider<NativeAdManager> mNativeAdManagerProvider,
      Provider<AdsManager> mAdsManagerProvider,
      Provider<AdLoaderManager> mAdLoaderFactoryEotProvider,
      Provider<AdLoaderManager> mAdLoaderFactoryBannerProvider,
      Provider<DfpBannerRequestFactory> mDfpBannerRequestFactoryProvider,
      Provider<ScreenWakePolicy> mScreenWakePolicyProvider,
      Provider<InternetFragmentViewHolderFactory> mViewHolderFactoryProvider,
      Provider<InternetFragmentConnectionModeHandler> mConnectionModeHandlerProvider,
      Provider<InternetFragmentUnitsAndScaleHandler> mInternetFragmentUnitsAndScaleHandlerProvider,
      Provider<RefreshGate> mLoadedLatencyRefreshTrackerProvider,
      Provider<AutomationUsageManager> mAutomationUsageManagerProvider) {
    return new InternetFragment_MembersInjector(mRenderableLayerProvider,
        mUserSuiteEngineProvider, mUserEventHandlerProvider,
        mFragmentStackNavigatorProvider, mBannerAdProvider, mNativeAdManagerProvider,
        mAdsManagerProvider, mAdLoaderFactoryEotProvider,
        mAdLoaderFactoryBannerProvider, mDfpBannerRequestFactoryProvider,
        mScreenWakePolicyProvider, mViewHolderFactoryProvider,
        mConnectionModeHandlerProvider, mInternetFragmentUnitsAndScaleHandlerProvider,
        mLoadedLatencyRefreshTrackerProvider,
        mAutomationUsageManagerProvider);
  }

  /**
   * Calls get() once on each provider per injection, in field order, and assigns each result
   * straight to the fragment. A null instance fails at the first assignment with a
   * NullPointerException. Whether repeated injections share values depends on each provider's
   * binding, not on this class.
   */
  @Override
  public void injectMembers(InternetFragment instance) {
    // The RenderableLayer<RSApp> goes into screenViewModel and the UserSuiteEngine into
    // settingsRepository. Follow the types, not the names, when changing this mapping.
    instance.screenViewModel = mRenderableLayerProvider.get();
    instance.settingsRepository = mUserSuiteEngineProvider.get();
    // The InternetFragmentUserEventHandler, which forwards the screen's taps, is delivered into
    // the fragment's presenter field.
    instance.presenter = mUserEventHandlerProvider.get();
    instance.navigator = mFragmentStackNavigatorProvider.get();
    instance.bannerAdController = mBannerAdProvider.get();
    instance.nativeAdLoader = mNativeAdManagerProvider.get();
    instance.adsManager = mAdsManagerProvider.get();
    // The Eot loader goes to dfpBannerLoader and the banner loader goes to dfpNativeLoader, the
    // same pairing the static setters below use.
    instance.dfpBannerLoader = mAdLoaderFactoryEotProvider.get();
    instance.dfpNativeLoader = mAdLoaderFactoryBannerProvider.get();
    // What lands in googleNativeAdLoader is the DfpBannerRequestFactory, not a loader.
    instance.googleNativeAdLoader = mDfpBannerRequestFactoryProvider.get();
    instance.analytics = mScreenWakePolicyProvider.get();
    instance.viewHolderBinder = mViewHolderFactoryProvider.get();
    // The connection-mode handler is assigned to stateController, and the units-and-scale handler
    // is assigned to memoryReleaser.
    instance.stateController = mConnectionModeHandlerProvider.get();
    instance.memoryReleaser =
        mInternetFragmentUnitsAndScaleHandlerProvider.get();
    // RefreshGate goes to refreshController and AutomationUsageManager goes to reporter, the last
    // two providers written.
    instance.refreshController = mLoadedLatencyRefreshTrackerProvider.get();
    instance.reporter = mAutomationUsageManagerProvider.get();
  }

  /**
   * Each static inject method writes the same field that injectMembers fills from the matching
   * provider. This lets a caller set or override one dependency without building the injector.
   */
  public static void injectMRenderableLayer(InternetFragment instance,
      RenderableLayer<RSApp> mRenderableLayer) {
    instance.screenViewModel = mRenderableLayer;
  }

  public static void injectMUserSuiteEngine(InternetFragment instance,
      UserSuiteEngine mUserSuiteEngine) {
    instance.settingsRepository = mUserSuiteEngine;
  }

  public static void injectMUserEventHandler(InternetFragment instance,
      InternetFragmentUserEventHandler mUserEventHandler) {
    instance.presenter = mUserEventHandler;
  }

  public static void injectMFragmentStackNavigator(InternetFragment instance,
      FragmentStackNavigator mFragmentStackNavigator) {
    instance.navigator = mFragmentStackNavigator;
  }

  public static void injectMBannerAd(InternetFragment instance, BannerAd mBannerAd) {
    instance.bannerAdController = mBannerAd;
  }

  public static void injectMNativeAdManager(InternetFragment instance,
      NativeAdManager mNativeAdManager) {
    instance.nativeAdLoader = mNativeAdManager;
  }

  public static void injectMAdsManager(InternetFragment instance, AdsManager mAdsManager) {
    instance.adsManager = mAdsManager;
  }

  /**
   * Targets dfpBannerLoader, while injectMAdLoaderFactoryBanner targets dfpNativeLoader. Both take
   * an AdLoaderManager, so only the method name picks the field.
   */
  public static void injectMAdLoaderFactoryEot(InternetFragment instance,
      AdLoaderManager mAdLoaderFactoryEot) {
    instance.dfpBannerLoader = mAdLoaderFactoryEot;
  }

  public static void injectMAdLoaderFactoryBanner(InternetFragment instance,
      AdLoaderManager mAdLoaderFactoryBanner) {
    instance.dfpNativeLoader = mAdLoaderFactoryBanner;
  }

  public static void injectMDfpBannerRequestFactory(InternetFragment instance,
      DfpBannerRequestFactory mDfpBannerRequestFactory) {
    instance.googleNativeAdLoader = mDfpBannerRequestFactory;
  }

  /**
   * Writes the ScreenWakePolicy into analytics, matching the assignment in injectMembers.
   */
  public static void injectMScreenWakePolicy(InternetFragment instance,
      ScreenWakePolicy mScreenWakePolicy) {
    instance.analytics = mScreenWakePolicy;
  }

  public static void injectMViewHolderFactory(InternetFragment instance,
      InternetFragmentViewHolderFactory mViewHolderFactory) {
    instance.viewHolderBinder = mViewHolderFactory;
  }

  public static void injectMConnectionModeHandler(InternetFragment instance,
      InternetFragmentConnectionModeHandler mConnectionModeHandler) {
    instance.stateController = mConnectionModeHandler;
  }

  /**
   * The units-and-scale handler lands in memoryReleaser on this path too, so both paths agree.
   */
  public static void injectMInternetFragmentUnitsAndScaleHandler(InternetFragment instance,
      InternetFragmentUnitsAndScaleHandler mInternetFragmentUnitsAndScaleHandler) {
    instance.memoryReleaser = mInternetFragmentUnitsAndScaleHandler;
  }

  public static void injectMLoadedLatencyRefreshTracker(InternetFragment instance,
      RefreshGate mLoadedLatencyRefreshTracker) {
    instance.refreshController = mLoadedLatencyRefreshTracker;
  }

  /**
   * None of the single-field setters checks either argument: a null instance throws, and a null
   * value is stored as given.
   */
  public static void injectMAutomationUsageManager(InternetFragment instance,
      AutomationUsageManager mAutomationUsageManager) {
    instance.reporter = mAutomationUsageManager;
  }
}
