/*
 * Builds a GetSiteDetailsUseCase for Dagger injection by passing four repositories and an
 * AndroidDisposableScope to DowndetectorModule. The constructor and create only keep the module
 * and the five providers. get resolves each provider, casts its value to the expected type and
 * routes everything through the static providesGetSiteDetailsUseCase. That static method wraps the
 * module's result in Preconditions.checkNotNullFromProvides, so a module method that returns null
 * fails here with a NullPointerException rather than later in a consumer.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase;
import com.dranenor.downdetectorcore.data.repository.CountryRepository;
import com.dranenor.downdetectorcore.data.repository.HeatmapRepository;
import com.dranenor.downdetectorcore.data.repository.IndicatorRepository;
import com.dranenor.downdetectorcore.data.repository.SiteRepository;
import com.dranenor.downdetectorcore.extras.AndroidDisposableScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesGetSiteDetailsUseCaseFactory implements Factory {
  private final DowndetectorModule module;
  private final Provider indicatorRepositoryProvider;
  private final Provider siteRepositoryProvider;
  private final Provider countryRepositoryProvider;
  private final Provider heatmapRepositoryProvider;
  /**
   * The provider must supply an AndroidDisposableScope, since get casts its value to that type;
   * any other type gives a ClassCastException.
   */
  private final Provider scopeProvider;

  public DowndetectorModule_ProvidesGetSiteDetailsUseCaseFactory(DowndetectorModule module,
      Provider indicatorRepositoryProvider,
      Provider siteRepositoryProvider,
      Provider countryRepositoryProvider,
      Provider heatmapRepositoryProvider,
      Provider scopeProvider) {
    this.module = module;
    this.indicatorRepositoryProvider = indicatorRepositoryProvider;
    this.siteRepositoryProvider = siteRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.heatmapRepositoryProvider = heatmapRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  public static DowndetectorModule_ProvidesGetSiteDetailsUseCaseFactory create(
      DowndetectorModule module, Provider indicatorRepositoryProvider,
      Provider siteRepositoryProvider, Provider countryRepositoryProvider,
      Provider heatmapRepositoryProvider, Provider scopeProvider) {
    return new DowndetectorModule_ProvidesGetSiteDetailsUseCaseFactory(module, indicatorRepositoryProvider, siteRepositoryProvider, countryRepositoryProvider, heatmapRepositoryProvider, scopeProvider);
  }

  /**
   * Static form for callers that already hold the five dependencies. It needs no factory instance
   * and only adds the Preconditions.checkNotNullFromProvides wrap around the module's result.
   */
  public static GetSiteDetailsUseCase providesGetSiteDetailsUseCase(DowndetectorModule instance,
      IndicatorRepository indicatorRepository,
      SiteRepository siteRepository,
      CountryRepository countryRepository,
      HeatmapRepository heatmapRepository,
      AndroidDisposableScope scope) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetSiteDetailsUseCase(indicatorRepository, siteRepository, countryRepository, heatmapRepository, scope));
  }

  @Override
  public GetSiteDetailsUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in the order indicator,
    // site, country, heatmap, scope. A provider that throws stops the later ones from being
    // queried. Every call builds a new use case through the module, because this class keeps no
    // instance.
    return providesGetSiteDetailsUseCase(module, (IndicatorRepository) indicatorRepositoryProvider.get(), (SiteRepository) siteRepositoryProvider.get(), (CountryRepository) countryRepositoryProvider.get(), (HeatmapRepository) heatmapRepositoryProvider.get(), (AndroidDisposableScope) scopeProvider.get());
  }
}
