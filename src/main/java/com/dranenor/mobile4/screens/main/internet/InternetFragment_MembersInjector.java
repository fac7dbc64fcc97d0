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
import com.dranenor.speedtest.refresh.RefreshTracker;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills InternetFragment's injected fields from providers. The fields are assigned directly, so
 * they must stay visible to this package; making one private breaks this class.
 */
public final class InternetFragment_MembersInjector implements MembersInjector<InternetFragment> {
  /**
   * Providers are only stored here. Nothing is read from them until injectMembers runs.
   */
  private final Provider<RenderableLayer<RSApp>> mRenderableLayerProvider;

  private final Provider<UserSuiteEngine> mUserSuiteEngineProvider;

  private final Provider<InternetFragmentUserEventHandler> mUserEventHandlerProvider;

  private final Provider<FragmentStackNavigator> mFragmentStackNavigatorProvider;

  private final Provider<BannerAd> mBannerAdProvider;

  private final Provider<NativeAdManager> mNativeAdManagerProvider;

  private final Provider<AdsManager> mAdsManagerProvider;

  /**
   * Both ad loader providers have the same type. Swapping their positions in the constructor,
   * create or injectMembers still compiles, but hands the end-of-test loader to the banner field
   * or the reverse.
   */
  private final Provider<AdLoaderManager> mAdLoaderFactoryEotProvider;

  private final Provider<AdLoaderManager> mAdLoaderFactoryBannerProvider;

  private final Provider<DfpBannerRequestFactory> mDfpBannerRequestFactoryProvider;

  private final Provider<ScreenWakePolicy> mScreenWakePolicyProvider;

  private final Provider<InternetFragmentViewHolderFactory> mViewHolderFactoryProvider;

  private final Provider<InternetFragmentConnectionModeHandler>
      mConnectionModeHandlerProvider;

  private final Provider<InternetFragmentUnitsAndScaleHandler>
      mInternetFragmentUnitsAndScaleHandlerProvider;

  private final Provider<RefreshTracker> mLoadedLatencyRefreshTrackerProvider;

  private final Provider<AutomationUsageManager> mAutomationUsageManagerProvider;

  /**
   * Parameters are positional and must keep the same order as in create. A new dependency needs a
   * parameter, a field, an assignment here and a line in injectMembers.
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
      Provider<RefreshTracker> mLoadedLatencyRefreshTrackerProvider,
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
   * Static factory with the same parameter order as the constructor. It returns the
   * MembersInjector interface rather than this class.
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
      Provider<RefreshTracker> mLoadedLatencyRefreshTrackerProvider,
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

  @Override
  public void injectMembers(InternetFragment instance) {
    instance.mRenderableLayer = mRenderableLayerProvider.get();
    instance.mUserSuiteEngine = mUserSuiteEngineProvider.get();
    // The handler is set like any other field. Its own navigator is a separate field that this
    // class never touches.
    instance.mUserEventHandler = mUserEventHandlerProvider.get();
    instance.mFragmentStackNavigator = mFragmentStackNavigatorProvider.get();
    instance.mBannerAd = mBannerAdProvider.get();
    instance.mNativeAdManager = mNativeAdManagerProvider.get();
    instance.mAdsManager = mAdsManagerProvider.get();
    // The end-of-test provider goes to mAdLoaderFactoryEot and the banner provider to
    // mAdLoaderFactoryBanner. Keep this pairing if either name changes.
    instance.mAdLoaderFactoryEot = mAdLoaderFactoryEotProvider.get();
    instance.mAdLoaderFactoryBanner = mAdLoaderFactoryBannerProvider.get();
    instance.mDfpBannerRequestFactory = mDfpBannerRequestFactoryProvider.get();
    instance.mScreenWakePolicy = mScreenWakePolicyProvider.get();
    instance.mViewHolderFactory = mViewHolderFactoryProvider.get();
    instance.mConnectionModeHandler = mConnectionModeHandlerProvider.get();
    instance.mInternetFragmentUnitsAndScaleHandler =
        mInternetFragmentUnitsAndScaleHandlerProvider.get();
    instance.mLoadedLatencyRefreshTracker = mLoadedLatencyRefreshTrackerProvider.get();
    instance.mAutomationUsageManager = mAutomationUsageManagerProvider.get();
  }

  /**
   * Each static inject method sets a single field from a ready value, without any provider. Other
   * fields are left as they are.
   */
  public static void injectMRenderableLayer(InternetFragment instance,
      RenderableLayer<RSApp> mRenderableLayer) {
    instance.mRenderableLayer = mRenderableLayer;
  }

  public static void injectMUserSuiteEngine(InternetFragment instance,
      UserSuiteEngine mUserSuiteEngine) {
    instance.mUserSuiteEngine = mUserSuiteEngine;
  }

  public static void injectMUserEventHandler(InternetFragment instance,
      InternetFragmentUserEventHandler mUserEventHandler) {
    instance.mUserEventHandler = mUserEventHandler;
  }

  public static void injectMFragmentStackNavigator(InternetFragment instance,
      FragmentStackNavigator mFragmentStackNavigator) {
    instance.mFragmentStackNavigator = mFragmentStackNavigator;
  }

  public static void injectMBannerAd(InternetFragment instance, BannerAd mBannerAd) {
    instance.mBannerAd = mBannerAd;
  }

  public static void injectMNativeAdManager(InternetFragment instance,
      NativeAdManager mNativeAdManager) {
    instance.mNativeAdManager = mNativeAdManager;
  }

  public static void injectMAdsManager(InternetFragment instance, AdsManager mAdsManager) {
    instance.mAdsManager = mAdsManager;
  }

  public static void injectMAdLoaderFactoryEot(InternetFragment instance,
      AdLoaderManager mAdLoaderFactoryEot) {
    instance.mAdLoaderFactoryEot = mAdLoaderFactoryEot;
  }

  public static void injectMAdLoaderFactoryBanner(InternetFragment instance,
      AdLoaderManager mAdLoaderFactoryBanner) {
    instance.mAdLoaderFactoryBanner = mAdLoaderFactoryBanner;
  }

  public static void injectMDfpBannerRequestFactory(InternetFragment instance,
      DfpBannerRequestFactory mDfpBannerRequestFactory) {
    instance.mDfpBannerRequestFactory = mDfpBannerRequestFactory;
  }

  public static void injectMScreenWakePolicy(InternetFragment instance,
      ScreenWakePolicy mScreenWakePolicy) {
    instance.mScreenWakePolicy = mScreenWakePolicy;
  }

  public static void injectMViewHolderFactory(InternetFragment instance,
      InternetFragmentViewHolderFactory mViewHolderFactory) {
    instance.mViewHolderFactory = mViewHolderFactory;
  }

  public static void injectMConnectionModeHandler(InternetFragment instance,
      InternetFragmentConnectionModeHandler mConnectionModeHandler) {
    instance.mConnectionModeHandler = mConnectionModeHandler;
  }

  public static void injectMInternetFragmentUnitsAndScaleHandler(InternetFragment instance,
      InternetFragmentUnitsAndScaleHandler mInternetFragmentUnitsAndScaleHandler) {
    instance.mInternetFragmentUnitsAndScaleHandler = mInternetFragmentUnitsAndScaleHandler;
  }

  public static void injectMLoadedLatencyRefreshTracker(InternetFragment instance,
      RefreshTracker mLoadedLatencyRefreshTracker) {
    instance.mLoadedLatencyRefreshTracker = mLoadedLatencyRefreshTracker;
  }

  public static void injectMAutomationUsageManager(InternetFragment instance,
      AutomationUsageManager mAutomationUsageManager) {
    instance.mAutomationUsageManager = mAutomationUsageManager;
  }
}
