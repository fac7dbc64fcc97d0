/*
 * Dagger factory for HeatmapDataSource: get() resolves a SiteDetailsApi and a HeatmapDataMapper
 * and passes both to DowndetectorModule.providesHeatmapDataSource. It yields the same type that
 * DowndetectorRepositoryFactory takes as its first input when it builds the HeatmapRepository.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.datasources.HeatmapDataSource;

/**
 * Builds the HeatmapDataSource binding through DowndetectorModule.createSiteDetailDataSource.
 * It keeps no built instance, so any sharing comes from the providers or from whatever wraps this
 * factory.
 */
public final class SiteDetailDataSourceFactory implements dagger.internal.Factory<HeatmapDataSource> {
  private final DowndetectorModule module;

  /**
   * Uses fully qualified types instead of imports; the generic type must match the SiteDetailsApi
   * parameter of the static provide method.
   */
  private final dagger.internal.Provider<com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailsApi> siteDetailProvider;

  private final dagger.internal.Provider<com.dranenor.downdetectorcore.data.mapper.HeatmapDataMapper> mapperProvider;

  private SiteDetailDataSourceFactory(
      DowndetectorModule module,
      dagger.internal.Provider<com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailsApi> siteDetailProvider,
      dagger.internal.Provider<com.dranenor.downdetectorcore.data.mapper.HeatmapDataMapper> mapperProvider) {
    this.module = module;
    this.siteDetailProvider = siteDetailProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public HeatmapDataSource get() {
    // The API provider is resolved before the mapper on every call.
    return provideSiteDetailDataSource(module, siteDetailProvider.get(), mapperProvider.get());
  }

  public static SiteDetailDataSourceFactory create(
      DowndetectorModule module,
      dagger.internal.Provider<com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailsApi> siteDetailProvider,
      dagger.internal.Provider<com.dranenor.downdetectorcore.data.mapper.HeatmapDataMapper> mapperProvider) {
    return new SiteDetailDataSourceFactory(module, siteDetailProvider, mapperProvider);
  }

  public static HeatmapDataSource provideSiteDetailDataSource(
      DowndetectorModule module, com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailsApi siteDetailSource,
      com.dranenor.downdetectorcore.data.mapper.HeatmapDataMapper mapper) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providesHeatmapDataSource(siteDetailSource, mapper));
  }
}
