/*
 * Dagger members injector for MainInternetFragment. It holds one Provider for each of fourteen
 * dependencies, and injectMembers writes each provider's result into the matching fragment field
 * through a public static setter. The setters assign the fields directly, so those fields must be
 * reachable from this package. create is the only way to build an instance, because the
 * constructor is private.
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


public final class MainInternetMembersInjector implements MembersInjector<MainInternetFragment> {
  /**
   * Provider names follow the fragment fields they fill, not the provided types: this one supplies
   * the ScreenWakeLock stored in screenWakePolicy.
   */
  private final Provider<ScreenWakeLock> screenWakePolicyProvider;

  private final Provider<CardFactory> cardFactoryProvider;

  private final Provider<MainPresenter> presenterProvider;

  private final Provider<MainUserIntent> userIntentProvider;

  private final Provider<BannerAd> bannerAdProvider;

  private final Provider<NativeAdManager> nativeAdManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  /**
   * Supplies an AdLoaderManager for the adLoaderFactoryBanner field.
   */
  private final Provider<AdLoaderManager> adLoaderFactoryBannerProvider;

  /**
   * Supplies the NotificationPermissionManagerLifeCycle stored in the field of the same name.
   */
  private final Provider<NotificationPermissionManagerLifeCycle> notificationPermissionManagerLifeCycleProvider;

  private final Provider<AnimationCoordinator> animationCoordinatorProvider;

  private final Provider<CardsAnalytics> cardsAnalyticsProvider;

  /**
   * Supplies a CardsScrollMonitor for the scrollMonitor field.
   */
  private final Provider<CardsScrollMonitor> scrollMonitorProvider;

  /**
   * Supplies a SideMenuRequestUserIntents for the sideMenuUserIntent field.
   */
  private final Provider<SideMenuRequestUserIntents> sideMenuUserIntentProvider;

  private final Provider<PersonalBestAnalytics> personalBestAnalyticsProvider;

  /**
   * Only stores the providers and calls none of them; no dependency is obtained until injectFields
   * runs.
   */
  private MainInternetMembersInjector(Provider<ScreenWakeLock> screenWakePolicyProvider,
      Provider<CardFactory> cardFactoryProvider, Provider<MainPresenter> presenterProvider,
      Provider<MainUserIntent> userIntentProvider, Provider<BannerAd> bannerAdProvider,
      Provider<NativeAdManager> nativeAdManagerProvider, Provider<AdsManager> adsManagerProvider,
      Provider<AdLoaderManager> adLoaderFactoryBannerProvider,
      Provider<NotificationPermissionManagerLifeCycle> notificationPermissionManagerLifeCycleProvider,
      Provider<AnimationCoordinator> animationCoordinatorProvider,
      Provider<CardsAnalytics> cardsAnalyticsProvider,
      Provider<CardsScrollMonitor> scrollMonitorProvider,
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
   * Takes the providers in the constructor's order and passes them through unchanged, with no null
   * checks.
   */
  public static MembersInjector<MainInternetFragment> create(
      Provider<ScreenWakeLock> screenWakePolicyProvider, Provider<CardFactory> cardFactoryProvider,
      Provider<MainPresenter> presenterProvider, Provider<MainUserIntent> userIntentProvider,
      Provider<BannerAd> bannerAdProvider, Provider<NativeAdManager> nativeAdManagerProvider,
      Provider<AdsManager> adsManagerProvider, Provider<AdLoaderManager> adLoaderFactoryBannerProvider,
      Provider<NotificationPermissionManagerLifeCycle> notificationPermissionManagerLifeCycleProvider,
      Provider<AnimationCoordinator> animationCoordinatorProvider,
      Provider<CardsAnalytics> cardsAnalyticsProvider,
      Provider<CardsScrollMonitor> scrollMonitorProvider,
      Provider<SideMenuRequestUserIntents> sideMenuUserIntentProvider,
      Provider<PersonalBestAnalytics> personalBestAnalyticsProvider) {
    return new MainInternetMembersInjector(screenWakePolicyProvider, cardFactoryProvider, presenterProvider, userIntentProvider, bannerAdProvider, nativeAdManagerProvider, adsManagerProvider, adLoaderFactoryBannerProvider, notificationPermissionManagerLifeCycleProvider, animationCoordinatorProvider, cardsAnalyticsProvider, scrollMonitorProvider, sideMenuUserIntentProvider, personalBestAnalyticsProvider);
  }

  /**
   * Each setter overwrites its field unconditionally, even with null. It can be called on its own
   * to set one dependency without touching the others.
   */
  public static void setAdLoaderFactoryBanner(MainInternetFragment instance,
      AdLoaderManager adLoaderFactoryBanner) {
    // Only this field changes; the fragment sees the new value the next time it reads the field.
    instance.adLoaderFactoryBanner = adLoaderFactoryBanner;
  }

  public static void setAdsManager(MainInternetFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void setAnimationCoordinator(MainInternetFragment instance,
      AnimationCoordinator animationCoordinator) {
    instance.animationCoordinator = animationCoordinator;
  }

  public static void setBannerAd(MainInternetFragment instance, BannerAd bannerAd) {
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
      NativeAdManager nativeAdManager) {
    instance.nativeAdManager = nativeAdManager;
  }

  public static void setNotificationPermissionManagerLifeCycle(MainInternetFragment instance,
      NotificationPermissionManagerLifeCycle notificationPermissionManagerLifeCycle) {
    instance.notificationPermissionManagerLifeCycle = notificationPermissionManagerLifeCycle;
  }

  public static void setPersonalBestAnalytics(MainInternetFragment instance,
      PersonalBestAnalytics personalBestAnalytics) {
    instance.personalBestAnalytics = personalBestAnalytics;
  }

  /**
   * The presenter field receives a MainPresenter, and userIntent receives a MainUserIntent.
   */
  public static void setPresenter(MainInternetFragment instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setScreenWakePolicy(MainInternetFragment instance,
      ScreenWakeLock screenWakePolicy) {
    instance.screenWakePolicy = screenWakePolicy;
  }

  public static void setScrollMonitor(MainInternetFragment instance,
      CardsScrollMonitor scrollMonitor) {
    instance.scrollMonitor = scrollMonitor;
  }

  public static void setSideMenuUserIntent(MainInternetFragment instance,
      SideMenuRequestUserIntents sideMenuUserIntent) {
    instance.sideMenuUserIntent = sideMenuUserIntent;
  }

  public static void setUserIntent(MainInternetFragment instance, MainUserIntent userIntent) {
    instance.userIntent = userIntent;
  }

  @Override
  public void injectMembers(MainInternetFragment instance) {
    // Delegates to injectFields, so both entry points fill the same fourteen fields.
    injectFields(instance);
  }

  public void injectFields(MainInternetFragment instance) {
    // Each provider's get is called once per injection, in this fixed order. Whether a call
    // returns a new or a shared object depends on that provider. If one get throws, the fields set
    // before it keep their new values and the rest keep their old ones.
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
    // After this last assignment, every field listed above holds the value its provider returned
    // during this call.
    setPersonalBestAnalytics(instance, personalBestAnalyticsProvider.get());
  }
}
