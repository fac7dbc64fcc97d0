/*
 * Produces a SiteListPresenter from ten dependencies taken from providers and passed to the
 * module's providesSiteListPresenter: the site list, refresh, search and site detail use cases,
 * the display layout, analytics, the sign-in and favorites managers, flags and constants. The
 * constructor and create() only store the providers, so nothing is resolved until get(). get()
 * reads each provider in declared order and forwards the values to the static helper. Callers that
 * already hold the instances can call the helper directly and skip the providers, and the helper
 * turns a null from the module into an exception.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist;

import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager;
import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManager;
import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase;
import com.dranenor.downdetectorcore.business.sitelist.GetSiteListUseCase;
import com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListUseCase;
import com.dranenor.downdetectorcore.business.sitelist.SearchInSiteListUseCase;
import com.dranenor.downdetectorcore.extras.DowndetectorConstants;
import com.dranenor.downdetectorcore.extras.DowndetectorFlags;
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout;
import com.dranenor.speedtest.downdetector.presentation.sitelist.presenter.SiteListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SiteListModule_ProvidesSiteListPresenterFactory implements Factory<SiteListPresenter> {
  /**
   * The module instance whose providesSiteListPresenter builds the presenter; it is held for the
   * factory's life and passed on each get().
   */
  private final SiteListModule module;

  /**
   * The factory keeps providers rather than their values, so each get() resolves its dependencies
   * at call time; whether repeated reads return the same object depends on how each binding is
   * scoped.
   */
  private final Provider<GetSiteListUseCase> useCaseProvider;

  private final Provider<RefreshSiteListUseCase> refreshSiteListUseCaseProvider;

  private final Provider<SearchInSiteListUseCase> searchInSiteListUseCaseProvider;

  private final Provider<GetSiteDetailsUseCase> siteDetailsUseCaseProvider;

  private final Provider<DowndetectorDisplayLayout> displayLayoutProvider;

  private final Provider<DowndetectorAnalytics> analyticsProvider;

  private final Provider<DowndetectorSignInManager> ddSignInManagerProvider;

  private final Provider<DowndetectorFavoritesManager> ddFavoritesManagerProvider;

  private final Provider<DowndetectorFlags> ddFlagsProvider;

  private final Provider<DowndetectorConstants> constantsProvider;

  /**
   * Stores the module and the ten providers without reading any of them; nothing is built until
   * get().
   */
  public SiteListModule_ProvidesSiteListPresenterFactory(SiteListModule module,
      Provider<GetSiteListUseCase> useCaseProvider,
      Provider<RefreshSiteListUseCase> refreshSiteListUseCaseProvider,
      Provider<SearchInSiteListUseCase> searchInSiteListUseCaseProvider,
      Provider<GetSiteDetailsUseCase> siteDetailsUseCaseProvider,
      Provider<DowndetectorDisplayLayout> displayLayoutProvider,
      Provider<DowndetectorAnalytics> analyticsProvider,
      Provider<DowndetectorSignInManager> ddSignInManagerProvider,
      Provider<DowndetectorFavoritesManager> ddFavoritesManagerProvider,
      Provider<DowndetectorFlags> ddFlagsProvider, Provider<DowndetectorConstants> constantsProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.refreshSiteListUseCaseProvider = refreshSiteListUseCaseProvider;
    this.searchInSiteListUseCaseProvider = searchInSiteListUseCaseProvider;
    this.siteDetailsUseCaseProvider = siteDetailsUseCaseProvider;
    this.displayLayoutProvider = displayLayoutProvider;
    this.analyticsProvider = analyticsProvider;
    this.ddSignInManagerProvider = ddSignInManagerProvider;
    this.ddFavoritesManagerProvider = ddFavoritesManagerProvider;
    this.ddFlagsProvider = ddFlagsProvider;
    this.constantsProvider = constantsProvider;
  }

  @Override
  public SiteListPresenter get() {
    // Each provider is read exactly once per call, left to right, so a dependency that throws
    // stops the call before the module method runs.
    return providesSiteListPresenter(module, useCaseProvider.get(), refreshSiteListUseCaseProvider.get(), searchInSiteListUseCaseProvider.get(), siteDetailsUseCaseProvider.get(), displayLayoutProvider.get(), analyticsProvider.get(), ddSignInManagerProvider.get(), ddFavoritesManagerProvider.get(), ddFlagsProvider.get(), constantsProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; each call returns a new
   * factory.
   */
  public static SiteListModule_ProvidesSiteListPresenterFactory create(SiteListModule module,
      Provider<GetSiteListUseCase> useCaseProvider,
      Provider<RefreshSiteListUseCase> refreshSiteListUseCaseProvider,
      Provider<SearchInSiteListUseCase> searchInSiteListUseCaseProvider,
      Provider<GetSiteDetailsUseCase> siteDetailsUseCaseProvider,
      Provider<DowndetectorDisplayLayout> displayLayoutProvider,
      Provider<DowndetectorAnalytics> analyticsProvider,
      Provider<DowndetectorSignInManager> ddSignInManagerProvider,
      Provider<DowndetectorFavoritesManager> ddFavoritesManagerProvider,
      Provider<DowndetectorFlags> ddFlagsProvider, Provider<DowndetectorConstants> constantsProvider) {
    return new SiteListModule_ProvidesSiteListPresenterFactory(module, useCaseProvider, refreshSiteListUseCaseProvider, searchInSiteListUseCaseProvider, siteDetailsUseCaseProvider, displayLayoutProvider, analyticsProvider, ddSignInManagerProvider, ddFavoritesManagerProvider, ddFlagsProvider, constantsProvider);
  }

  /**
   * Takes already resolved instances, so it can be called without providers; its parameters after
   * the module instance match the module method's one for one.
   */
  public static SiteListPresenter providesSiteListPresenter(SiteListModule instance,
      GetSiteListUseCase useCase, RefreshSiteListUseCase refreshSiteListUseCase,
      SearchInSiteListUseCase searchInSiteListUseCase, GetSiteDetailsUseCase siteDetailsUseCase,
      DowndetectorDisplayLayout displayLayout, DowndetectorAnalytics analytics,
      DowndetectorSignInManager ddSignInManager, DowndetectorFavoritesManager ddFavoritesManager,
      DowndetectorFlags ddFlags, DowndetectorConstants constants) {
    // If the module method returns null, checkNotNullFromProvides throws, so this factory never
    // hands out a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesSiteListPresenter(useCase, refreshSiteListUseCase, searchInSiteListUseCase, siteDetailsUseCase, displayLayout, analytics, ddSignInManager, ddFavoritesManager, ddFlags, constants));
  }
}
