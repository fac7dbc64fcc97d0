package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.datasources.HeatmapApiDataSource;

/**
 * Builds the HeatmapApiDataSource binding through DowndetectorModule.createSiteDetailDataSource.
 * It keeps no built instance, so any sharing comes from the providers or from whatever wraps this
 * factory.
 */
public final class SiteDetailDataSourceFactory implements dagger.internal.Factory<HeatmapApiDataSource> {
  private final DowndetectorModule module;

  private final dagger.internal.Provider<com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailSource> siteDetailProvider;

  private final dagger.internal.Provider<com.dranenor.downdetectorcore.data.mapper.SiteDetailMapper> mapperProvider;

  private SiteDetailDataSourceFactory(
      DowndetectorModule module,
      dagger.internal.Provider<com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailSource> siteDetailProvider,
      dagger.internal.Provider<com.dranenor.downdetectorcore.data.mapper.SiteDetailMapper> mapperProvider) {
    this.module = module;
    this.siteDetailProvider = siteDetailProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public HeatmapApiDataSource get() {
    // Both providers are queried on every call. Java evaluates arguments left to right, so the
    // site detail source is resolved before the mapper.
    return provideSiteDetailDataSource(module, siteDetailProvider.get(), mapperProvider.get());
  }

  public static SiteDetailDataSourceFactory create(
      DowndetectorModule module,
      dagger.internal.Provider<com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailSource> siteDetailProvider,
      dagger.internal.Provider<com.dranenor.downdetectorcore.data.mapper.SiteDetailMapper> mapperProvider) {
    return new SiteDetailDataSourceFactory(module, siteDetailProvider, mapperProvider);
  }

  public static HeatmapApiDataSource provideSiteDetailDataSource(
      DowndetectorModule module, com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailSource siteDetailSource,
      com.dranenor.downdetectorcore.data.mapper.SiteDetailMapper mapper) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createSiteDetailDataSource(siteDetailSource, mapper));
  }
}
