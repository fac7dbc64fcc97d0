/*
 * Creates a HeatmapRepository by giving DowndetectorModule two inputs: a HeatmapDataSource, named
 * the API source, and a HeatmapDataCache holding List<DdHeatmapCluster>. get draws each input from
 * its provider and casts it. It then goes through the static providesHeatmapRepository, which
 * rejects a null from the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.datasources.HeatmapDataCache;
import com.dranenor.downdetectorcore.data.datasources.HeatmapDataSource;
import com.dranenor.downdetectorcore.data.repository.HeatmapRepository;
import com.dranenor.downdetectorcore.domain.DdHeatmapCluster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

public final class DowndetectorModule_ProvidesHeatmapRepositoryFactory implements Factory {
  private final DowndetectorModule module;
  private final Provider apiDataSourceProvider;
  /**
   * Must yield a HeatmapDataCache of heatmap cluster lists. Because the cast in get is to a
   * generic type, only HeatmapDataCache is checked at runtime, so a wrong element type would
   * surface only where the list contents are used.
   */
  private final Provider cacheDataSourceProvider;

  public DowndetectorModule_ProvidesHeatmapRepositoryFactory(DowndetectorModule module,
      Provider apiDataSourceProvider,
      Provider cacheDataSourceProvider) {
    this.module = module;
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
  }

  public static DowndetectorModule_ProvidesHeatmapRepositoryFactory create(DowndetectorModule module,
      Provider apiDataSourceProvider,
      Provider cacheDataSourceProvider) {
    return new DowndetectorModule_ProvidesHeatmapRepositoryFactory(module, apiDataSourceProvider, cacheDataSourceProvider);
  }

  public static HeatmapRepository providesHeatmapRepository(DowndetectorModule instance,
      HeatmapDataSource apiDataSource,
      HeatmapDataCache<List<DdHeatmapCluster>> cacheDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.providesHeatmapRepository(apiDataSource, cacheDataSource));
  }

  @Override
  public HeatmapRepository get() {
    // The API data source provider is read first, then the cache provider.
    return providesHeatmapRepository(module, (HeatmapDataSource) apiDataSourceProvider.get(), (HeatmapDataCache<List<DdHeatmapCluster>>) cacheDataSourceProvider.get());
  }
}
