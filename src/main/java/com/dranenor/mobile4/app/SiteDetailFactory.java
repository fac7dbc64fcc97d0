/*
 * Builds a SiteDetailUseCase from four Downdetector repositories and an ExtrasAccess by fetching
 * each from its provider and passing them to DowndetectorModule.provideSiteDetail. create() only
 * stores the providers, and the fetch happens in get(). get() forwards to the static
 * provideSiteDetail, so both entry points share the module call and the null check.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailUseCase;
import com.dranenor.downdetectorcore.data.repository.CountryRepository;
import com.dranenor.downdetectorcore.data.repository.HeatmapRepository;
import com.dranenor.downdetectorcore.data.repository.IndicatorRepository;
import com.dranenor.downdetectorcore.data.repository.SiteRepository;
import com.dranenor.downdetectorcore.extras.ExtrasAccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies SiteDetailUseCase from DowndetectorModule.provideSiteDetail. It uses the indicator, site,
 * country and detector repositories together with ExtrasAccess.
 */
public final class SiteDetailFactory implements Factory<SiteDetailUseCase> {
  private final DowndetectorModule module;

  private final Provider<IndicatorRepository> indicatorRepositoryProvider;

  private final Provider<SiteRepository> siteRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  /**
   * Holds a HeatmapRepository even though the field and parameter names say detector. It is the
   * fourth argument to the module method.
   */
  private final Provider<HeatmapRepository> detectorRepositoryProvider;

  private final Provider<ExtrasAccess> extrasAccessProvider;

  private SiteDetailFactory(DowndetectorModule module,
      Provider<IndicatorRepository> indicatorRepositoryProvider,
      Provider<SiteRepository> siteRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<HeatmapRepository> detectorRepositoryProvider,
      Provider<ExtrasAccess> extrasAccessProvider) {
    this.module = module;
    this.indicatorRepositoryProvider = indicatorRepositoryProvider;
    this.siteRepositoryProvider = siteRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.detectorRepositoryProvider = detectorRepositoryProvider;
    this.extrasAccessProvider = extrasAccessProvider;
  }

  @Override
  public SiteDetailUseCase get() {
    // Providers are called in argument order: indicator, site, country, heatmap, then extras. If
    // one throws, the later ones are not fetched and no use case is built.
    return provideSiteDetail(module, indicatorRepositoryProvider.get(), siteRepositoryProvider.get(), countryRepositoryProvider.get(), detectorRepositoryProvider.get(), extrasAccessProvider.get());
  }

  public static SiteDetailFactory create(DowndetectorModule module,
      Provider<IndicatorRepository> indicatorRepositoryProvider,
      Provider<SiteRepository> siteRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<HeatmapRepository> detectorRepositoryProvider,
      Provider<ExtrasAccess> extrasAccessProvider) {
    // Arguments must follow the constructor order. The five provider types all differ, so a
    // swapped pair fails to compile rather than wiring the wrong repository.
    return new SiteDetailFactory(module, indicatorRepositoryProvider, siteRepositoryProvider, countryRepositoryProvider, detectorRepositoryProvider, extrasAccessProvider);
  }

  public static SiteDetailUseCase provideSiteDetail(DowndetectorModule module,
      IndicatorRepository indicatorRepository, SiteRepository siteRepository,
      CountryRepository countryRepository, HeatmapRepository detectorRepository,
      ExtrasAccess extrasAccess) {
    // The null check covers only the module's return value; the five inputs are passed through
    // unchecked.
    return Preconditions.checkNotNullFromProvides(module.provideSiteDetail(indicatorRepository, siteRepository, countryRepository, detectorRepository, extrasAccess));
  }
}
