/*
 * Dagger factory for the HeatmapRepository. get() resolves the HeatmapDataSource provider, then
 * the cluster-list cache provider, and passes both to
 * DowndetectorModule.providesHeatmapRepository. The static provide method can be called directly
 * with ready instances. create() only stores the providers and resolves nothing.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.datasources.HeatmapDataSource;
import com.dranenor.downdetectorcore.data.datasources.HeatmapDataCache;
import com.dranenor.downdetectorcore.data.repository.HeatmapRepository;
import com.dranenor.downdetectorcore.domain.DdHeatmapCluster;

import java.util.List;

/**
 * Combines a HeatmapDataSource and a HeatmapDataCache of cluster lists into a
 * HeatmapRepository through DowndetectorModule.createDowndetectorRepository.
 */
public final class DowndetectorRepositoryFactory implements dagger.internal.Factory<HeatmapRepository> {
  private final DowndetectorModule module;

  private final dagger.internal.Provider<HeatmapDataSource> dataSourceProvider;

  /**
   * The type argument must stay List<DdHeatmapCluster> to match provideDowndetectorRepository. Any
   * other element type will not compile against it.
   */
  private final dagger.internal.Provider<HeatmapDataCache<List<DdHeatmapCluster>>> listProvider;

  private DowndetectorRepositoryFactory(
      DowndetectorModule module,
      dagger.internal.Provider<HeatmapDataSource> dataSourceProvider,
      dagger.internal.Provider<HeatmapDataCache<List<DdHeatmapCluster>>> listProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.listProvider = listProvider;
  }

  @Override
  public HeatmapRepository get() {
    // The data source is resolved before the cache on each call, so any side effects in those
    // providers happen in that order.
    return provideDowndetectorRepository(module, dataSourceProvider.get(), listProvider.get());
  }

  public static DowndetectorRepositoryFactory create(
      DowndetectorModule module,
      dagger.internal.Provider<HeatmapDataSource> dataSourceProvider,
      dagger.internal.Provider<HeatmapDataCache<List<DdHeatmapCluster>>> listProvider) {
    return new DowndetectorRepositoryFactory(module, dataSourceProvider, listProvider);
  }

  public static HeatmapRepository provideDowndetectorRepository(
      DowndetectorModule module,
      HeatmapDataSource dataSource,
      HeatmapDataCache<List<DdHeatmapCluster>> cacheDataSource
  ) {
    // The module result must be non-null, or checkNotNullFromProvides throws a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providesHeatmapRepository(dataSource, cacheDataSource));
  }
}
