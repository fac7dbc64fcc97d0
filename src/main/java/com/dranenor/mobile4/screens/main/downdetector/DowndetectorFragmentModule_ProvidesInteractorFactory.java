/*
 * Builds a DowndetectorInteractor from eight dependencies through the module's providesInteractor.
 * create() stores the module and one provider per dependency. get() resolves every provider in
 * turn and passes the results to the static method, which null-checks what the module returns. The
 * factory builds a new interactor on every get(); the component keeps a single one by wrapping
 * this factory in DoubleCheck.
 */
package com.dranenor.mobile4.screens.main.downdetector;

import com.dranenor.downdetectorcore.business.favorites.DowndetectorDialogManager;
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager;
import com.dranenor.downdetectorcore.business.report.ReportIndicatorForSiteUseCase;
import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase;
import com.dranenor.downdetectorcore.business.sitelist.GetSiteListUseCase;
import com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListUseCase;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorInteractor;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorFragmentModule_ProvidesInteractorFactory implements Factory<DowndetectorInteractor> {
  private final DowndetectorFragmentModule module;

  /**
   * In the component, all eight dependency providers are backed by AppComponent, so each get()
   * here asks AppComponent afresh.
   */
  private final Provider<GetSiteListUseCase> siteListUseCaseProvider;

  private final Provider<GetSiteDetailsUseCase> siteDetailUseCaseProvider;

  private final Provider<ReportIndicatorForSiteUseCase> reportIndicatorForSiteUseCaseProvider;

  /**
   * The display layout comes from AppComponent, like the other inputs, not from the fragment.
   */
  private final Provider<DowndetectorDisplayLayout> displayLayoutProvider;

  private final Provider<DowndetectorNavigator> navigatorProvider;

  private final Provider<DowndetectorFavoritesManager> favoritesManagerProvider;

  private final Provider<RefreshSiteListUseCase> refreshSiteListUseCaseProvider;

  private final Provider<DowndetectorDialogManager> dialogManagerProvider;

  /**
   * Only stores references. A null provider is accepted here and fails with a NullPointerException
   * later, at get().
   */
  public DowndetectorFragmentModule_ProvidesInteractorFactory(
      DowndetectorFragmentModule module, Provider<GetSiteListUseCase> siteListUseCaseProvider,
      Provider<GetSiteDetailsUseCase> siteDetailUseCaseProvider,
      Provider<ReportIndicatorForSiteUseCase> reportIndicatorForSiteUseCaseProvider,
      Provider<DowndetectorDisplayLayout> displayLayoutProvider,
      Provider<DowndetectorNavigator> navigatorProvider,
      Provider<DowndetectorFavoritesManager> favoritesManagerProvider,
      Provider<RefreshSiteListUseCase> refreshSiteListUseCaseProvider,
      Provider<DowndetectorDialogManager> dialogManagerProvider) {
    this.module = module;
    this.siteListUseCaseProvider = siteListUseCaseProvider;
    this.siteDetailUseCaseProvider = siteDetailUseCaseProvider;
    this.reportIndicatorForSiteUseCaseProvider = reportIndicatorForSiteUseCaseProvider;
    this.displayLayoutProvider = displayLayoutProvider;
    this.navigatorProvider = navigatorProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.refreshSiteListUseCaseProvider = refreshSiteListUseCaseProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  /**
   * Resolves eight dependencies per call, in this order: site list, site details, report
   * indicator, display layout, navigator, favorites, refresh, dialog manager. If one
   * AppComponent-backed provider throws on a null value, the later providers are not read and the
   * module is not called. Because the component caches this result, the sequence normally runs
   * once per component.
   */
  @Override
  public DowndetectorInteractor get() {
    return providesInteractor(module, siteListUseCaseProvider.get(), siteDetailUseCaseProvider.get(), reportIndicatorForSiteUseCaseProvider.get(), displayLayoutProvider.get(), navigatorProvider.get(), favoritesManagerProvider.get(), refreshSiteListUseCaseProvider.get(), dialogManagerProvider.get());
  }

  /**
   * Static entry used by the component's initialize(). It resolves nothing, so AppComponent is not
   * touched until the first get().
   */
  public static DowndetectorFragmentModule_ProvidesInteractorFactory create(
      DowndetectorFragmentModule module, Provider<GetSiteListUseCase> siteListUseCaseProvider,
      Provider<GetSiteDetailsUseCase> siteDetailUseCaseProvider,
      Provider<ReportIndicatorForSiteUseCase> reportIndicatorForSiteUseCaseProvider,
      Provider<DowndetectorDisplayLayout> displayLayoutProvider,
      Provider<DowndetectorNavigator> navigatorProvider,
      Provider<DowndetectorFavoritesManager> favoritesManagerProvider,
      Provider<RefreshSiteListUseCase> refreshSiteListUseCaseProvider,
      Provider<DowndetectorDialogManager> dialogManagerProvider) {
    return new DowndetectorFragmentModule_ProvidesInteractorFactory(module, siteListUseCaseProvider, siteDetailUseCaseProvider, reportIndicatorForSiteUseCaseProvider, displayLayoutProvider, navigatorProvider, favoritesManagerProvider, refreshSiteListUseCaseProvider, dialogManagerProvider);
  }

  /**
   * Static form for callers holding ready-made dependencies. The argument order must match the
   * module's providesInteractor signature exactly. The module's result is passed through Preconditions.checkNotNullFromProvides.
   */
  public static DowndetectorInteractor providesInteractor(DowndetectorFragmentModule instance,
      GetSiteListUseCase siteListUseCase, GetSiteDetailsUseCase siteDetailUseCase,
      ReportIndicatorForSiteUseCase reportIndicatorForSiteUseCase,
      DowndetectorDisplayLayout displayLayout, DowndetectorNavigator navigator,
      DowndetectorFavoritesManager favoritesManager,
      RefreshSiteListUseCase refreshSiteListUseCase, DowndetectorDialogManager dialogManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesInteractor(siteListUseCase, siteDetailUseCase, reportIndicatorForSiteUseCase, displayLayout, navigator, favoritesManager, refreshSiteListUseCase, dialogManager));
  }
}
