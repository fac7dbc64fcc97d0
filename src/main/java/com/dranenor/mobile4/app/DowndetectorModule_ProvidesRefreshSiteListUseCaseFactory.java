/*
 * Builds a RefreshSiteListUseCase for the Dagger graph by handing six dependencies to
 * DowndetectorModule.providesRefreshSiteListUseCase. The constructor or create stores the module
 * and one Provider per dependency. Each get() pulls a fresh value from every Provider and passes
 * them with the module to the static providesRefreshSiteListUseCase, which calls the module and
 * rejects a null result. Nothing is cached here, so whether repeated get() calls yield the same
 * use case depends only on the module and the Providers it is given.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase;
import com.dranenor.downdetectorcore.business.sitelist.GetSiteListUseCase;
import com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListUseCase;
import com.dranenor.downdetectorcore.data.repository.HeatmapRepository;
import com.dranenor.downdetectorcore.data.repository.IndicatorRepository;
import com.dranenor.downdetectorcore.data.repository.SiteRepository;
import com.dranenor.downdetectorcore.extras.AndroidDisposableScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesRefreshSiteListUseCaseFactory implements Factory<RefreshSiteListUseCase> {
  /**
   * Module whose providesRefreshSiteListUseCase does the real construction; set once and never
   * replaced.
   */
  private final DowndetectorModule module;

  private final Provider<GetSiteListUseCase> getSiteListUseCaseProvider;

  private final Provider<GetSiteDetailsUseCase> getSiteDetailsUseCaseProvider;

  private final Provider<SiteRepository> siteRepositoryProvider;

  private final Provider<IndicatorRepository> indicatorRepositoryProvider;

  private final Provider<HeatmapRepository> heatmapRepositoryProvider;

  private final Provider<AndroidDisposableScope> scopeProvider;

  /**
   * Only stores its arguments; no Provider is queried here, so dependencies are not resolved until
   * get() runs, and a null Provider would surface only then as a NullPointerException.
   */
  public DowndetectorModule_ProvidesRefreshSiteListUseCaseFactory(DowndetectorModule module,
      Provider<GetSiteListUseCase> getSiteListUseCaseProvider,
      Provider<GetSiteDetailsUseCase> getSiteDetailsUseCaseProvider,
      Provider<SiteRepository> siteRepositoryProvider,
      Provider<IndicatorRepository> indicatorRepositoryProvider,
      Provider<HeatmapRepository> heatmapRepositoryProvider,
      Provider<AndroidDisposableScope> scopeProvider) {
    this.module = module;
    this.getSiteListUseCaseProvider = getSiteListUseCaseProvider;
    this.getSiteDetailsUseCaseProvider = getSiteDetailsUseCaseProvider;
    this.siteRepositoryProvider = siteRepositoryProvider;
    this.indicatorRepositoryProvider = indicatorRepositoryProvider;
    this.heatmapRepositoryProvider = heatmapRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * Java evaluates arguments left to right, so the Providers are asked in the order list, details,
   * site, indicator, heatmap, scope; an exception from any of them stops the build before the
   * module is called.
   */
  @Override
  public RefreshSiteListUseCase get() {
    return providesRefreshSiteListUseCase(module, getSiteListUseCaseProvider.get(), getSiteDetailsUseCaseProvider.get(), siteRepositoryProvider.get(), indicatorRepositoryProvider.get(), heatmapRepositoryProvider.get(), scopeProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same arguments.
   */
  public static DowndetectorModule_ProvidesRefreshSiteListUseCaseFactory create(DowndetectorModule module,
      Provider<GetSiteListUseCase> getSiteListUseCaseProvider,
      Provider<GetSiteDetailsUseCase> getSiteDetailsUseCaseProvider,
      Provider<SiteRepository> siteRepositoryProvider,
      Provider<IndicatorRepository> indicatorRepositoryProvider,
      Provider<HeatmapRepository> heatmapRepositoryProvider,
      Provider<AndroidDisposableScope> scopeProvider) {
    return new DowndetectorModule_ProvidesRefreshSiteListUseCaseFactory(module, getSiteListUseCaseProvider, getSiteDetailsUseCaseProvider, siteRepositoryProvider, indicatorRepositoryProvider, heatmapRepositoryProvider, scopeProvider);
  }

  /**
   * Static path for callers that already hold every dependency. The module method's result is
   * passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static RefreshSiteListUseCase providesRefreshSiteListUseCase(DowndetectorModule instance,
      GetSiteListUseCase getSiteListUseCase, GetSiteDetailsUseCase getSiteDetailsUseCase,
      SiteRepository siteRepository, IndicatorRepository indicatorRepository,
      HeatmapRepository heatmapRepository, AndroidDisposableScope scope) {
    // A null from the module becomes a NullPointerException here, so callers never receive a null
    // use case.
    return Preconditions.checkNotNullFromProvides(instance.providesRefreshSiteListUseCase(getSiteListUseCase, getSiteDetailsUseCase, siteRepository, indicatorRepository, heatmapRepository, scope));
  }
}
