/*
 * Makes the site-list SiteListActions by pulling eleven dependencies from providers and passing
 * them to the module's provideSiteListStore. create only stores the module and providers, and get
 * reads each provider once per call before calling the static provideSiteListPresenter. A null
 * result from the module is turned into a NullPointerException. No result is kept here, so reuse
 * depends on the caller's DoubleCheck wrapper.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist;

import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager;
import com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager;
import com.dranenor.downdetectorcore.business.pushNotification.PushNotificationUseCase;
import com.dranenor.downdetectorcore.business.sitelist.SiteListLoader;
import com.dranenor.downdetectorcore.business.sitelist.SiteRefresher;
import com.dranenor.downdetectorcore.business.sitelist.SiteSearch;
import com.dranenor.downdetectorcore.extras.ExtrasAccess;
import com.dranenor.downdetectorcore.extras.ExtrasSource;
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListActions;

import dagger.internal.Factory;

public final class SiteListPresenterFactory implements Factory {
  private final SiteListModule siteListModule;

  private final dagger.internal.Provider siteListProvider;

  private final dagger.internal.Provider siteListRepositoryProvider;

  private final dagger.internal.Provider siteListOptionsProvider;

  private final dagger.internal.Provider mainPresenterProvider;

  private final dagger.internal.Provider navigationProvider;

  private final dagger.internal.Provider analyticsProvider;

  /**
   * This slot supplies a FavoritesDialogManager, while favoritesManagerProvider supplies the
   * DowndetectorFavoritesManager.
   */
  private final dagger.internal.Provider favoritesProvider;

  private final dagger.internal.Provider favoritesManagerProvider;

  private final dagger.internal.Provider pushNotificationProvider;

  private final dagger.internal.Provider extrasConfigProvider;

  /**
   * In the component this receives the adapter that reads extrasAccess.
   */
  private final dagger.internal.Provider extrasAppProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private SiteListPresenterFactory(
      SiteListModule siteListModule,
      dagger.internal.Provider siteListProvider,
      dagger.internal.Provider siteListRepositoryProvider,
      dagger.internal.Provider siteListOptionsProvider,
      dagger.internal.Provider mainPresenterProvider,
      dagger.internal.Provider navigationProvider,
      dagger.internal.Provider analyticsProvider,
      dagger.internal.Provider favoritesProvider,
      dagger.internal.Provider favoritesManagerProvider,
      dagger.internal.Provider pushNotificationProvider,
      dagger.internal.Provider extrasConfigProvider,
      dagger.internal.Provider extrasAppProvider) {
    this.siteListModule = siteListModule;
    this.siteListProvider = siteListProvider;
    this.siteListRepositoryProvider = siteListRepositoryProvider;
    this.siteListOptionsProvider = siteListOptionsProvider;
    this.mainPresenterProvider = mainPresenterProvider;
    this.navigationProvider = navigationProvider;
    this.analyticsProvider = analyticsProvider;
    this.favoritesProvider = favoritesProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.pushNotificationProvider = pushNotificationProvider;
    this.extrasConfigProvider = extrasConfigProvider;
    this.extrasAppProvider = extrasAppProvider;
  }

  /**
   * Providers are matched by position and are raw types, so an order mismatch shows up only as a
   * ClassCastException in get.
   */
  public static SiteListPresenterFactory create(
      SiteListModule siteListModule,
      dagger.internal.Provider siteListProvider,
      dagger.internal.Provider siteListRepositoryProvider,
      dagger.internal.Provider siteListOptionsProvider,
      dagger.internal.Provider mainPresenterProvider,
      dagger.internal.Provider navigationProvider,
      dagger.internal.Provider analyticsProvider,
      dagger.internal.Provider favoritesProvider,
      dagger.internal.Provider favoritesManagerProvider,
      dagger.internal.Provider pushNotificationProvider,
      dagger.internal.Provider extrasConfigProvider,
      dagger.internal.Provider extrasAppProvider) {
    return new SiteListPresenterFactory(
        siteListModule,
        siteListProvider,
        siteListRepositoryProvider,
        siteListOptionsProvider,
        mainPresenterProvider,
        navigationProvider,
        analyticsProvider,
        favoritesProvider,
        favoritesManagerProvider,
        pushNotificationProvider,
        extrasConfigProvider,
        extrasAppProvider);
  }

  /**
   * Can be called without providers. Its parameter order differs from the module call below, which
   * receives favoritesController before favoritesDialogManager.
   */
  public static SiteListActions provideSiteListPresenter(
      SiteListModule instance,
      SiteListLoader siteListLoader,
      SiteRefresher siteRefresher,
      SiteSearch siteSearch,
      DisplayLayout displayLayout,
      DowndetectorNavigator navigationDDC,
      DowndetectorAnalytics analytics,
      FavoritesDialogManager favoritesDialogManager,
      DowndetectorFavoritesManager favoritesController,
      PushNotificationUseCase pushSiteChecker,
      ExtrasSource extrasSource,
      ExtrasAccess appExtras) {
    // If provideSiteListStore returns null, a NullPointerException is thrown here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideSiteListStore(
            siteListLoader,
            siteRefresher,
            siteSearch,
            displayLayout,
            navigationDDC,
            analytics,
            favoritesController,
            favoritesDialogManager,
            pushSiteChecker,
            extrasSource,
            appExtras));
  }

  @Override
  public SiteListActions get() {
    // Arguments are evaluated left to right, so the providers are read top to bottom. For example,
    // if navigationProvider throws, the four providers before it have been read and the six after
    // it have not.
    return provideSiteListPresenter(
        siteListModule,
        (SiteListLoader) siteListProvider.get(),
        (SiteRefresher) siteListRepositoryProvider.get(),
        (SiteSearch) siteListOptionsProvider.get(),
        (DisplayLayout) mainPresenterProvider.get(),
        (DowndetectorNavigator) navigationProvider.get(),
        (DowndetectorAnalytics) analyticsProvider.get(),
        (FavoritesDialogManager) favoritesProvider.get(),
        (DowndetectorFavoritesManager) favoritesManagerProvider.get(),
        (PushNotificationUseCase) pushNotificationProvider.get(),
        (ExtrasSource) extrasConfigProvider.get(),
        (ExtrasAccess) extrasAppProvider.get());
  }
}
