package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase;
import com.dranenor.downdetectorcore.data.repository.CountryRepository;
import com.dranenor.downdetectorcore.data.repository.HeatmapRepository;
import com.dranenor.downdetectorcore.data.repository.IndicatorRepository;
import com.dranenor.downdetectorcore.data.repository.SiteRepository;
import com.dranenor.downdetectorcore.extras.AndroidDisposableScope;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Builds a GetSiteDetailsUseCase from five providers. Each get() queries all of them anew and
 * stores nothing, so any reuse of the result rests on the providers or the module, not on this
 * class.
 */
public final class DowndetectorModule_ProvidesGetSiteDetailsUseCaseFactory implements c {
  private final DowndetectorModule module;
  private final f indicatorRepositoryProvider;
  private final f siteRepositoryProvider;
  private final f countryRepositoryProvider;
  private final f heatmapRepositoryProvider;
  private final f scopeProvider;

  public DowndetectorModule_ProvidesGetSiteDetailsUseCaseFactory(DowndetectorModule module,
      f indicatorRepositoryProvider,
      f siteRepositoryProvider,
      f countryRepositoryProvider,
      f heatmapRepositoryProvider,
      f scopeProvider) {
    this.module = module;
    this.indicatorRepositoryProvider = indicatorRepositoryProvider;
    this.siteRepositoryProvider = siteRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.heatmapRepositoryProvider = heatmapRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  public static DowndetectorModule_ProvidesGetSiteDetailsUseCaseFactory create(
      DowndetectorModule module, f indicatorRepositoryProvider,
      f siteRepositoryProvider, f countryRepositoryProvider,
      f heatmapRepositoryProvider, f scopeProvider) {
    return new DowndetectorModule_ProvidesGetSiteDetailsUseCaseFactory(module, indicatorRepositoryProvider, siteRepositoryProvider, countryRepositoryProvider, heatmapRepositoryProvider, scopeProvider);
  }

  /**
   * Static form for callers that already hold the five dependencies. It needs no factory instance
   * and only adds the e.e wrap around the module's result.
   */
  public static GetSiteDetailsUseCase providesGetSiteDetailsUseCase(DowndetectorModule instance,
      IndicatorRepository indicatorRepository,
      SiteRepository siteRepository,
      CountryRepository countryRepository,
      HeatmapRepository heatmapRepository,
      AndroidDisposableScope scope) {
    return e.e(instance.providesGetSiteDetailsUseCase(indicatorRepository, siteRepository, countryRepository, heatmapRepository, scope));
  }

  @Override
  public GetSiteDetailsUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in the order indicator,
    // site, country, heatmap, scope. A wrongly typed value throws ClassCastException before the
    // module method runs.
    return providesGetSiteDetailsUseCase(module, (IndicatorRepository) indicatorRepositoryProvider.get(), (SiteRepository) siteRepositoryProvider.get(), (CountryRepository) countryRepositoryProvider.get(), (HeatmapRepository) heatmapRepositoryProvider.get(), (AndroidDisposableScope) scopeProvider.get());
  }
}
