/*
 * Builds a HeatmapDataSource from a SiteDetailsApi and a HeatmapDataMapper through
 * DowndetectorModule. The constructor and create store the module and the two providers. get
 * resolves both providers, casts their values and calls the static providesHeatmapDataSource,
 * which returns the module's result after a non-null check.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailsApi;
import com.dranenor.downdetectorcore.data.datasources.HeatmapDataSource;
import com.dranenor.downdetectorcore.data.mapper.HeatmapDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesHeatmapDataSourceFactory implements Factory {
  private final DowndetectorModule module;
  private final Provider siteDetailsApiProvider;
  /**
   * Must yield a HeatmapDataMapper, since get casts its value to that type.
   */
  private final Provider heatmapDataMapperProvider;

  public DowndetectorModule_ProvidesHeatmapDataSourceFactory(DowndetectorModule module,
      Provider siteDetailsApiProvider,
      Provider heatmapDataMapperProvider) {
    this.module = module;
    this.siteDetailsApiProvider = siteDetailsApiProvider;
    this.heatmapDataMapperProvider = heatmapDataMapperProvider;
  }

  public static DowndetectorModule_ProvidesHeatmapDataSourceFactory create(
      DowndetectorModule module, Provider siteDetailsApiProvider,
      Provider heatmapDataMapperProvider) {
    return new DowndetectorModule_ProvidesHeatmapDataSourceFactory(module, siteDetailsApiProvider, heatmapDataMapperProvider);
  }

  public static HeatmapDataSource providesHeatmapDataSource(DowndetectorModule instance,
      SiteDetailsApi siteDetailsApi, HeatmapDataMapper heatmapDataMapper) {
    return Preconditions.checkNotNullFromProvides(instance.providesHeatmapDataSource(siteDetailsApi, heatmapDataMapper));
  }

  @Override
  public HeatmapDataSource get() {
    // The SiteDetailsApi provider is queried before the mapper provider, and both are queried
    // again on every call. Each call therefore gets a newly built data source from the module.
    return providesHeatmapDataSource(module, (SiteDetailsApi) siteDetailsApiProvider.get(), (HeatmapDataMapper) heatmapDataMapperProvider.get());
  }
}
