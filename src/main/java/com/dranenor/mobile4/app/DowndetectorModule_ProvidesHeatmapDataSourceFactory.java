package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailsApi;
import com.dranenor.downdetectorcore.data.datasources.HeatmapDataSource;
import com.dranenor.downdetectorcore.data.mapper.HeatmapDataMapper;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies a HeatmapDataSource built from a SiteDetailsApi and a HeatmapDataMapper. Both are
 * fetched from their providers on each get().
 */
public final class DowndetectorModule_ProvidesHeatmapDataSourceFactory implements c {
  private final DowndetectorModule module;
  private final f siteDetailsApiProvider;
  private final f heatmapDataMapperProvider;

  public DowndetectorModule_ProvidesHeatmapDataSourceFactory(DowndetectorModule module,
      f siteDetailsApiProvider,
      f heatmapDataMapperProvider) {
    this.module = module;
    this.siteDetailsApiProvider = siteDetailsApiProvider;
    this.heatmapDataMapperProvider = heatmapDataMapperProvider;
  }

  public static DowndetectorModule_ProvidesHeatmapDataSourceFactory create(
      DowndetectorModule module, f siteDetailsApiProvider,
      f heatmapDataMapperProvider) {
    return new DowndetectorModule_ProvidesHeatmapDataSourceFactory(module, siteDetailsApiProvider, heatmapDataMapperProvider);
  }

  public static HeatmapDataSource providesHeatmapDataSource(DowndetectorModule instance,
      SiteDetailsApi siteDetailsApi, HeatmapDataMapper heatmapDataMapper) {
    return e.e(instance.providesHeatmapDataSource(siteDetailsApi, heatmapDataMapper));
  }

  @Override
  public HeatmapDataSource get() {
    // The SiteDetailsApi provider is queried before the mapper provider because Java evaluates
    // arguments left to right. A value of the wrong type throws ClassCastException here.
    return providesHeatmapDataSource(module, (SiteDetailsApi) siteDetailsApiProvider.get(), (HeatmapDataMapper) heatmapDataMapperProvider.get());
  }
}
