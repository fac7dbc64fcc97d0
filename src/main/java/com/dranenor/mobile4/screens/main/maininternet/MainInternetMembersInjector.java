package com.dranenor.mobile4.screens.main.maininternet;

import com.dranenor.commoncardsframework.mainview.MainViewBanner;
import com.dranenor.commoncardsframework.mainview.MainViewController;
import com.dranenor.mobile4.app.analytics.AnalyticsTracker;
import com.dranenor.mobile4.app.data.notifications.NotificationPermissionLifecycle;
import com.dranenor.mobile4.screens.main.maininternet.animationcoordinator.AnimationCoordinator;
import com.dranenor.mobile4.screens.main.maininternet.cards.CardFactory;
import com.dranenor.mobile4.screens.main.maininternet.cards.CardVisibilityListener;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics;
import com.dranenor.mobile4.screens.main.sidemenu.request.PremiumProductsNavigator;
import com.dranenor.speedtest.ads.AdController;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderFactory2;
import com.dranenor.speedtest.app.ScreenWakeLock;
import com.dranenor.speedtest.bannerad.BannerAdManager;
import com.dranenor.speedtest.nativead.NativeAdLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Assigns fourteen fields of an existing MainInternetFragment, one per stored value source. It
 * never creates the fragment.
 */
public final class MainInternetMembersInjector implements MembersInjector<MainInternetFragment> {
  private final Provider<ScreenWakeLock> screenWakePolicyProvider;

  private final Provider<CardFactory> cardFactoryProvider;

  private final Provider<MainViewController> presenterProvider;

  private final Provider<MainViewBanner> userIntentProvider;

  private final Provider<BannerAdManager> bannerAdProvider;

  private final Provider<NativeAdLoader> nativeAdManagerProvider;

  private final Provider<AdController> adsManagerProvider;

  private final Provider<AdLoaderFactory2> adLoaderFactoryBannerProvider;

  private final Provider<NotificationPermissionLifecycle> notificationPermissionManagerLifeCycleProvider;

  private final Provider<AnimationCoordinator> animationCoordinatorProvider;

  private final Provider<CardsAnalytics> cardsAnalyticsProvider;

  private final Provider<CardVisibilityListener> scrollMonitorProvider;

  private final Provider<PremiumProductsNavigator> sideMenuUserIntentProvider;

  private final Provider<AnalyticsTracker> personalBestAnalyticsProvider;

  /**
   * Private, so instances come only from create. The sources are only stored here. Values are
   * fetched each time injectFields runs, not at construction.
   */
  private MainInternetMembersInjector(Provider<ScreenWakeLock> screenWakePolicyProvider,
      Provider<CardFactory> cardFactoryProvider, Provider<MainViewController> presenterProvider,
      Provider<MainViewBanner> userIntentProvider, Provider<BannerAdManager> bannerAdProvider,
      Provider<NativeAdLoader> nativeAdManagerProvider, Provider<AdController> adsManagerProvider,
      Provider<AdLoaderFactory2> adLoaderFactoryBannerProvider,
      Provider<NotificationPermissionLifecycle> notificationPermissionManagerLifeCycleProvider,
      Provider<AnimationCoordinator> animationCoordinatorProvider,
      Provider<CardsAnalytics> cardsAnalyticsProvider,
      Provider<CardVisibilityListener> scrollMonitorProvider,
      Provider<PremiumProductsNavigator> sideMenuUserIntentProvider,
      Provider<AnalyticsTracker> personalBestAnalyticsProvider) {
    this.screenWakePolicyProvider = screenWakePolicyProvider;
    this.cardFactoryProvider = cardFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.userIntentProvider = userIntentProvider;
    this.bannerAdProvider = bannerAdProvider;
    this.nativeAdManagerProvider = nativeAdManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.adLoaderFactoryBannerProvider = adLoaderFactoryBannerProvider;
    this.notificationPermissionManagerLifeCycleProvider = notificationPermissionManagerLifeCycleProvider;
    this.animationCoordinatorProvider = animationCoordinatorProvider;
    this.cardsAnalyticsProvider = cardsAnalyticsProvider;
    this.scrollMonitorProvider = scrollMonitorProvider;
    this.sideMenuUserIntentProvider = sideMenuUserIntentProvider;
    this.personalBestAnalyticsProvider = personalBestAnalyticsProvider;
  }

  /**
   * Every parameter has a distinct type, so passing arguments in the wrong order fails to compile
   * instead of mixing up fields.
   */
  public static MembersInjector<MainInternetFragment> create(
      Provider<ScreenWakeLock> screenWakePolicyProvider, Provider<CardFactory> cardFactoryProvider,
      Provider<MainViewController> presenterProvider, Provider<MainViewBanner> userIntentProvider,
      Provider<BannerAdManager> bannerAdProvider, Provider<NativeAdLoader> nativeAdManagerProvider,
      Provider<AdController> adsManagerProvider, Provider<AdLoaderFactory2> adLoaderFactoryBannerProvider,
      Provider<NotificationPermissionLifecycle> notificationPermissionManagerLifeCycleProvider,
      Provider<AnimationCoordinator> animationCoordinatorProvider,
      Provider<CardsAnalytics> cardsAnalyticsProvider,
      Provider<CardVisibilityListener> scrollMonitorProvider,
      Provider<PremiumProductsNavigator> sideMenuUserIntentProvider,
      Provider<AnalyticsTracker> personalBestAnalyticsProvider) {
    return new MainInternetMembersInjector(screenWakePolicyProvider, cardFactoryProvider, presenterProvider, userIntentProvider, bannerAdProvider, nativeAdManagerProvider, adsManagerProvider, adLoaderFactoryBannerProvider, notificationPermissionManagerLifeCycleProvider, animationCoordinatorProvider, cardsAnalyticsProvider, scrollMonitorProvider, sideMenuUserIntentProvider, personalBestAnalyticsProvider);
  }

  /**
   * Each static setter writes one field directly without an injector instance. This requires the
   * fragment's fields to be visible from this package.
   */
  public static void setAdLoaderFactoryBanner(MainInternetFragment instance,
      AdLoaderFactory2 adLoaderFactoryBanner) {
    instance.adLoaderFactoryBanner = adLoaderFactoryBanner;
  }

  public static void setAdsManager(MainInternetFragment instance, AdController adsManager) {
    instance.adsManager = adsManager;
  }

  /**
   * These setters do no null check, so whatever value is passed is stored.
   */
  public static void setAnimationCoordinator(MainInternetFragment instance,
      AnimationCoordinator animationCoordinator) {
    instance.animationCoordinator = animationCoordinator;
  }

  public static void setBannerAd(MainInternetFragment instance, BannerAdManager bannerAd) {
    instance.bannerAd = bannerAd;
  }

  public static void setCardFactory(MainInternetFragment instance, CardFactory cardFactory) {
    instance.cardFactory = cardFactory;
  }

  public static void setCardsAnalytics(MainInternetFragment instance,
      CardsAnalytics cardsAnalytics) {
    instance.cardsAnalytics = cardsAnalytics;
  }

  public static void setNativeAdManager(MainInternetFragment instance,
      NativeAdLoader nativeAdManager) {
    instance.nativeAdManager = nativeAdManager;
  }

  public static void setNotificationPermissionManagerLifeCycle(MainInternetFragment instance,
      NotificationPermissionLifecycle notificationPermissionManagerLifeCycle) {
    instance.notificationPermissionManagerLifeCycle = notificationPermissionManagerLifeCycle;
  }

  public static void setPersonalBestAnalytics(MainInternetFragment instance,
      AnalyticsTracker personalBestAnalytics) {
    instance.personalBestAnalytics = personalBestAnalytics;
  }

  /**
   * The presenter field receives a MainViewController, and userIntent receives a MainViewBanner.
   */
  public static void setPresenter(MainInternetFragment instance, MainViewController presenter) {
    instance.presenter = presenter;
  }

  public static void setScreenWakePolicy(MainInternetFragment instance,
      ScreenWakeLock screenWakePolicy) {
    instance.screenWakePolicy = screenWakePolicy;
  }

  public static void setScrollMonitor(MainInternetFragment instance,
      CardVisibilityListener scrollMonitor) {
    instance.scrollMonitor = scrollMonitor;
  }

  public static void setSideMenuUserIntent(MainInternetFragment instance,
      PremiumProductsNavigator sideMenuUserIntent) {
    instance.sideMenuUserIntent = sideMenuUserIntent;
  }

  public static void setUserIntent(MainInternetFragment instance, MainViewBanner userIntent) {
    instance.userIntent = userIntent;
  }

  @Override
  public void injectMembers(MainInternetFragment instance) {
    injectFields(instance);
  }

  public void injectFields(MainInternetFragment instance) {
    // Fields are filled in this order. If one get call throws, the fields after it stay
    // unassigned.
    setScreenWakePolicy(instance, screenWakePolicyProvider.get());
    setCardFactory(instance, cardFactoryProvider.get());
    setPresenter(instance, presenterProvider.get());
    setUserIntent(instance, userIntentProvider.get());
    setBannerAd(instance, bannerAdProvider.get());
    setNativeAdManager(instance, nativeAdManagerProvider.get());
    setAdsManager(instance, adsManagerProvider.get());
    setAdLoaderFactoryBanner(instance, adLoaderFactoryBannerProvider.get());
    setNotificationPermissionManagerLifeCycle(instance, notificationPermissionManagerLifeCycleProvider.get());
    setAnimationCoordinator(instance, animationCoordinatorProvider.get());
    setCardsAnalytics(instance, cardsAnalyticsProvider.get());
    setScrollMonitor(instance, scrollMonitorProvider.get());
    setSideMenuUserIntent(instance, sideMenuUserIntentProvider.get());
    setPersonalBestAnalytics(instance, personalBestAnalyticsProvider.get());
  }
}
