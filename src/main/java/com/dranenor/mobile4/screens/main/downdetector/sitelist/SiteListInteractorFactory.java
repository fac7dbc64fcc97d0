/*
 * Makes the site-list SiteListContract by pulling twelve dependencies from providers and passing
 * them to the module's provideSiteListContract. create only stores the module and the providers,
 * so nothing is fetched until get. get reads each provider once per call, in a fixed order, and
 * hands the values to the static provideSiteListInteractor. That method turns a null result from
 * the module into a NullPointerException. The factory itself keeps no result, so each get builds a
 * new contract unless the caller wraps it, as the component does with DoubleCheck.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist;

import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager;
import com.dranenor.downdetectorcore.business.favorites.signin.SignInStateSource;
import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase;
import com.dranenor.downdetectorcore.business.sitelist.SiteListLoader;
import com.dranenor.downdetectorcore.business.sitelist.SiteRefresher;
import com.dranenor.downdetectorcore.business.sitelist.SiteSearch;
import com.dranenor.downdetectorcore.extras.DowndetectorFlags;
import com.dranenor.downdetectorcore.extras.ExtrasKeyStore;
import com.dranenor.downdetectorcore.extras.ExtrasSource;
import com.dranenor.downdetectorcore.extras.DowndetectorFeatureManager;
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout;
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListContract;

import dagger.internal.Factory;

public final class SiteListInteractorFactory implements Factory {
  private final SiteListModule siteListModule;

  private final dagger.internal.Provider siteListProvider;

  private final dagger.internal.Provider siteListRepositoryProvider;

  private final dagger.internal.Provider siteListOptionsProvider;

  private final dagger.internal.Provider siteDetailProvider;

  private final dagger.internal.Provider mainPresenterProvider;

  private final dagger.internal.Provider analyticsProvider;

  private final dagger.internal.Provider signInProvider;

  /**
   * Despite its name, this slot supplies a DowndetectorFavoritesManager; see the cast in get.
   */
  private final dagger.internal.Provider favoritesProvider;

  private final dagger.internal.Provider extrasProvider;

  private final dagger.internal.Provider extrasOptionsProvider;

  private final dagger.internal.Provider extrasStoreProvider;

  private final dagger.internal.Provider extrasConfigProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private SiteListInteractorFactory(
      SiteListModule siteListModule,
      dagger.internal.Provider siteListProvider,
      dagger.internal.Provider siteListRepositoryProvider,
      dagger.internal.Provider siteListOptionsProvider,
      dagger.internal.Provider siteDetailProvider,
      dagger.internal.Provider mainPresenterProvider,
      dagger.internal.Provider analyticsProvider,
      dagger.internal.Provider signInProvider,
      dagger.internal.Provider favoritesProvider,
      dagger.internal.Provider extrasProvider,
      dagger.internal.Provider extrasOptionsProvider,
      dagger.internal.Provider extrasStoreProvider,
      dagger.internal.Provider extrasConfigProvider) {
    this.siteListModule = siteListModule;
    this.siteListProvider = siteListProvider;
    this.siteListRepositoryProvider = siteListRepositoryProvider;
    this.siteListOptionsProvider = siteListOptionsProvider;
    this.siteDetailProvider = siteDetailProvider;
    this.mainPresenterProvider = mainPresenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.signInProvider = signInProvider;
    this.favoritesProvider = favoritesProvider;
    this.extrasProvider = extrasProvider;
    this.extrasOptionsProvider = extrasOptionsProvider;
    this.extrasStoreProvider = extrasStoreProvider;
    this.extrasConfigProvider = extrasConfigProvider;
  }

  /**
   * Arguments are matched by position, and every provider is a raw type, so a swapped pair still
   * compiles but throws ClassCastException when get casts its value.
   */
  public static SiteListInteractorFactory create(
      SiteListModule siteListModule,
      dagger.internal.Provider siteListProvider,
      dagger.internal.Provider siteListRepositoryProvider,
      dagger.internal.Provider siteListOptionsProvider,
      dagger.internal.Provider siteDetailProvider,
      dagger.internal.Provider mainPresenterProvider,
      dagger.internal.Provider analyticsProvider,
      dagger.internal.Provider signInProvider,
      dagger.internal.Provider favoritesProvider,
      dagger.internal.Provider extrasProvider,
      dagger.internal.Provider extrasOptionsProvider,
      dagger.internal.Provider extrasStoreProvider,
      dagger.internal.Provider extrasConfigProvider) {
    return new SiteListInteractorFactory(
        siteListModule,
        siteListProvider,
        siteListRepositoryProvider,
        siteListOptionsProvider,
        siteDetailProvider,
        mainPresenterProvider,
        analyticsProvider,
        signInProvider,
        favoritesProvider,
        extrasProvider,
        extrasOptionsProvider,
        extrasStoreProvider,
        extrasConfigProvider);
  }

  /**
   * Can be called without providers. Note that favoritesDialogManager is typed
   * DowndetectorFavoritesManager and virtualFeatureGroupManager is typed
   * DowndetectorFeatureManager; values are passed by position, not by name.
   */
  public static SiteListContract provideSiteListInteractor(
      SiteListModule instance,
      SiteListLoader siteListLoader,
      SiteRefresher siteRefresher,
      SiteSearch siteSearch,
      GetSiteDetailsUseCase siteDetailUseCase,
      DisplayLayout displayLayout,
      DowndetectorAnalytics analytics,
      SignInStateSource signInStateSource,
      DowndetectorFavoritesManager favoritesDialogManager,
      DowndetectorFlags extras,
      ExtrasKeyStore extrasKeyStore,
      DowndetectorFeatureManager virtualFeatureGroupManager,
      ExtrasSource extrasConfig) {
    // If the module returns null, a NullPointerException is thrown here instead of a null contract
    // going back to the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideSiteListContract(
            siteListLoader,
            siteRefresher,
            siteSearch,
            siteDetailUseCase,
            displayLayout,
            analytics,
            signInStateSource,
            favoritesDialogManager,
            extras,
            extrasKeyStore,
            virtualFeatureGroupManager,
            extrasConfig));
  }

  @Override
  public SiteListContract get() {
    // Java evaluates arguments left to right, so the providers are read top to bottom and a
    // failure stops the rest. For example, if the extrasStoreProvider call throws, it is the
    // eleventh provider read, so ten have already been read and extrasConfigProvider is never
    // read.
    return provideSiteListInteractor(
        siteListModule,
        (SiteListLoader) siteListProvider.get(),
        (SiteRefresher) siteListRepositoryProvider.get(),
        (SiteSearch) siteListOptionsProvider.get(),
        (GetSiteDetailsUseCase) siteDetailProvider.get(),
        (DisplayLayout) mainPresenterProvider.get(),
        (DowndetectorAnalytics) analyticsProvider.get(),
        (SignInStateSource) signInProvider.get(),
        (DowndetectorFavoritesManager) favoritesProvider.get(),
        (DowndetectorFlags) extrasProvider.get(),
        (ExtrasKeyStore) extrasOptionsProvider.get(),
        (DowndetectorFeatureManager) extrasStoreProvider.get(),
        (ExtrasSource) extrasConfigProvider.get());
  }
}
