/*
 * Fills fourteen fields of a MainInternetFragment from Dagger providers: its presenter and user
 * intent, helpers for creating, scrolling and animating cards, the ad objects, notification
 * permission handling, the screen wake lock and two analytics objects. The constructor and create
 * only store the providers, so no dependency is resolved until injectMembers runs. injectMembers
 * then calls get on each provider once, in a fixed order, and passes each value to the matching
 * static inject method, which writes it straight into the fragment's field. Because these are
 * direct assignments, every target field on MainInternetFragment must be reachable from this
 * package and must not be final.
 */
package com.dranenor.mobile4.screens.main.maininternet;

import com.dranenor.commoncardsframework.mainview.MainPresenter;
import com.dranenor.commoncardsframework.mainview.MainUserIntent;
import com.dranenor.mobile4.app.analytics.PersonalBestAnalytics;
import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerLifeCycle;
import com.dranenor.mobile4.screens.main.maininternet.animationcoordinator.AnimationCoordinator;
import com.dranenor.mobile4.screens.main.maininternet.cards.CardFactory;
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderManager;
import com.dranenor.speedtest.app.ScreenWakeLock;
import com.dranenor.speedtest.bannerad.BannerAd;
import com.dranenor.speedtest.nativead.NativeAdManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainInternetFragment_MembersInjector implements MembersInjector<MainInternetFragment> {
  /**
   * Supplies a ScreenWakeLock, which is written to the field named screenWakePolicy; the provider
   * is named after the field, not after the type.
   */
  private final Provider<ScreenWakeLock> screenWakePolicyProvider;

  private final Provider<CardFactory> cardFactoryProvider;

  private final Provider<MainPresenter> presenterProvider;

  private final Provider<MainUserIntent> userIntentProvider;

  private final Provider<BannerAd> bannerAdProvider;

  private final Provider<NativeAdManager> nativeAdManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  /**
   * Supplies an AdLoaderManager, which is written to the field adLoaderFactoryBanner, so that
   * field's type is AdLoaderManager.
   */
  private final Provider<AdLoaderManager> adLoaderFactoryBannerProvider;

  private final Provider<NotificationPermissionManagerLifeCycle> notificationPermissionManagerLifeCycleProvider;

  private final Provider<AnimationCoordinator> animationCoordinatorProvider;

  private final Provider<CardsAnalytics> cardsAnalyticsProvider;

  private final Provider<CardsScrollMonitor> scrollMonitorProvider;

  private final Provider<SideMenuRequestUserIntents> sideMenuUserIntentProvider;

  private final Provider<PersonalBestAnalytics> personalBestAnalyticsProvider;

  /**
   * Keeps each provider as given and calls get on none of them, so building the injector resolves
   * nothing, and a failing binding only shows once injectMembers runs. Each parameter has a
   * different type, so passing them in the wrong order fails to compile rather than putting a
   * value in the wrong field.
   */
  public MainInternetFragment_MembersInjector(
      Provider<ScreenWakeLock> screenWakePolicyProvider, Provider<CardFactory> cardFactoryProvider,
      Provider<MainPresenter> presenterProvider, Provider<MainUserIntent> userIntentProvider,
      Provider<BannerAd> bannerAdProvider, Provider<NativeAdManager> nativeAdManagerProvider,
      Provider<AdsManager> adsManagerProvider, Provider<AdLoaderManager> adLoaderFactoryBannerProvider,
      Provider<NotificationPermissionManagerLifeCycle> notificationPermissionManagerLifeCycleProvider,
      Provider<AnimationCoordinator> animationCoordinatorProvider,
      Provider<CardsAnalytics> cardsAnalyticsProvider, Provider<CardsScrollMonitor> scrollMonitorProvider,
      Provider<SideMenuRequestUserIntents> sideMenuUserIntentProvider,
      Provider<PersonalBestAnalytics> personalBestAnalyticsProvider) {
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
   * Static factory that passes its arguments to the constructor unchanged and in the same order.
   */
  public static MembersInjector<MainInternetFragment> create(
      Provider<ScreenWakeLock> screenWakePolicyProvider, Provider<CardFactory> cardFactoryProvider,
      Provider<MainPresenter> presenterProvider, Provider<MainUserIntent> userIntentProvider,
      Provider<BannerAd> bannerAdProvider, Provider<NativeAdManager> nativeAdManagerProvider,
      Provider<AdsManager> adsManagerProvider, Provider<AdLoaderManager> adLoaderFactoryBannerProvider,
      Provider<NotificationPermissionManagerLifeCycle> notificationPermissionManagerLifeCycleProvider,
      Provider<AnimationCoordinator> animationCoordinatorProvider,
      Provider<CardsAnalytics> cardsAnalyticsProvider, Provider<CardsScrollMonitor> scrollMonitorProvider,
      Provider<SideMenuRequestUserIntents> sideMenuUserIntentProvider,
      Provider<PersonalBestAnalytics> personalBestAnalyticsProvider) {
    return new MainInternetFragment_MembersInjector(screenWakePolicyProvider, cardFactoryProvider, presenterProvider, userIntentProvider, bannerAdProvider, nativeAdManagerProvider, adsManagerProvider, adLoaderFactoryBannerProvider, notificationPermissionManagerLifeCycleProvider, animationCoordinatorProvider, cardsAnalyticsProvider, scrollMonitorProvider, sideMenuUserIntentProvider, personalBestAnalyticsProvider);
  }

  /**
   * Each call reads all fourteen providers again and overwrites the fields, so injecting the same
   * fragment twice replaces the earlier values. Whether those values are new objects or shared
   * ones depends on how each binding is scoped. If any get throws, the fields assigned earlier in
   * this method keep their new values and the later ones are left as they were.
   */
  @Override
  public void injectMembers(MainInternetFragment instance) {
    // The wake lock is set first. Each step only assigns one field, so the order matters only when
    // a provider's get has side effects or throws.
    injectScreenWakePolicy(instance, screenWakePolicyProvider.get());
    injectCardFactory(instance, cardFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectUserIntent(instance, userIntentProvider.get());
    injectBannerAd(instance, bannerAdProvider.get());
    injectNativeAdManager(instance, nativeAdManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    // The AdLoaderManager is stored through a setter named after the field adLoaderFactoryBanner,
    // not after its type.
    injectAdLoaderFactoryBanner(instance, adLoaderFactoryBannerProvider.get());
    injectNotificationPermissionManagerLifeCycle(instance, notificationPermissionManagerLifeCycleProvider.get());
    injectAnimationCoordinator(instance, animationCoordinatorProvider.get());
    injectCardsAnalytics(instance, cardsAnalyticsProvider.get());
    injectScrollMonitor(instance, scrollMonitorProvider.get());
    injectSideMenuUserIntent(instance, sideMenuUserIntentProvider.get());
    injectPersonalBestAnalytics(instance, personalBestAnalyticsProvider.get());
  }

  /**
   * The static setters can be called on their own to set a single field without running
   * injectMembers. None of them checks its argument, so passing null simply stores null in the
   * field.
   */
  public static void injectScreenWakePolicy(MainInternetFragment instance,
      ScreenWakeLock screenWakePolicy) {
    instance.screenWakePolicy = screenWakePolicy;
  }

  public static void injectCardFactory(MainInternetFragment instance, CardFactory cardFactory) {
    instance.cardFactory = cardFactory;
  }

  public static void injectPresenter(MainInternetFragment instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserIntent(MainInternetFragment instance, MainUserIntent userIntent) {
    instance.userIntent = userIntent;
  }

  public static void injectBannerAd(MainInternetFragment instance, BannerAd bannerAd) {
    instance.bannerAd = bannerAd;
  }

  public static void injectNativeAdManager(MainInternetFragment instance,
      NativeAdManager nativeAdManager) {
    instance.nativeAdManager = nativeAdManager;
  }

  public static void injectAdsManager(MainInternetFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  /**
   * Assigns the AdLoaderManager to the field named adLoaderFactoryBanner.
   */
  public static void injectAdLoaderFactoryBanner(MainInternetFragment instance,
      AdLoaderManager adLoaderFactoryBanner) {
    instance.adLoaderFactoryBanner = adLoaderFactoryBanner;
  }

  public static void injectNotificationPermissionManagerLifeCycle(MainInternetFragment instance,
      NotificationPermissionManagerLifeCycle notificationPermissionManagerLifeCycle) {
    instance.notificationPermissionManagerLifeCycle = notificationPermissionManagerLifeCycle;
  }

  public static void injectAnimationCoordinator(MainInternetFragment instance,
      AnimationCoordinator animationCoordinator) {
    instance.animationCoordinator = animationCoordinator;
  }

  public static void injectCardsAnalytics(MainInternetFragment instance,
      CardsAnalytics cardsAnalytics) {
    instance.cardsAnalytics = cardsAnalytics;
  }

  public static void injectScrollMonitor(MainInternetFragment instance,
      CardsScrollMonitor scrollMonitor) {
    instance.scrollMonitor = scrollMonitor;
  }

  public static void injectSideMenuUserIntent(MainInternetFragment instance,
      SideMenuRequestUserIntents sideMenuUserIntent) {
    instance.sideMenuUserIntent = sideMenuUserIntent;
  }

  /**
   * Last step of injectMembers; once it returns, all fourteen fields hold whatever the providers
   * returned on this call.
   */
  public static void injectPersonalBestAnalytics(MainInternetFragment instance,
      PersonalBestAnalytics personalBestAnalytics) {
    instance.personalBestAnalytics = personalBestAnalytics;
  }
}
