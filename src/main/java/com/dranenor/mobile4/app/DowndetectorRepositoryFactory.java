package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.datasources.HeatmapApiDataSource;
import com.dranenor.downdetectorcore.data.datasources.HeatmapCacheDataSource;
import com.dranenor.downdetectorcore.data.repository.DetectorRepository;
import com.dranenor.downdetectorcore.domain.HeatmapCluster;

import java.util.List;

/**
 * Combines a HeatmapApiDataSource and a HeatmapCacheDataSource of cluster lists into a
 * DetectorRepository through DowndetectorModule.createDowndetectorRepository.
 */
public final class DowndetectorRepositoryFactory implements dagger.internal.Factory<DetectorRepository> {
  private final DowndetectorModule module;

  private final dagger.internal.Provider<HeatmapApiDataSource> dataSourceProvider;

  /**
   * The type argument must stay List<HeatmapCluster> to match provideDowndetectorRepository. Any
   * other element type will not compile against it.
   */
  private final dagger.internal.Provider<HeatmapCacheDataSource<List<HeatmapCluster>>> listProvider;

  private DowndetectorRepositoryFactory(
      DowndetectorModule module,
      dagger.internal.Provider<HeatmapApiDataSource> dataSourceProvider,
      dagger.internal.Provider<HeatmapCacheDataSource<List<HeatmapCluster>>> listProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.listProvider = listProvider;
  }

  @Override
  public DetectorRepository get() {
    return provideDowndetectorRepository(module, dataSourceProvider.get(), listProvider.get());
  }

  public static DowndetectorRepositoryFactory create(
      DowndetectorModule module,
      dagger.internal.Provider<HeatmapApiDataSource> dataSourceProvider,
      dagger.internal.Provider<HeatmapCacheDataSource<List<HeatmapCluster>>> listProvider) {
    return new DowndetectorRepositoryFactory(module, dataSourceProvider, listProvider);
  }

  public static DetectorRepository provideDowndetectorRepository(
      DowndetectorModule module,
      HeatmapApiDataSource dataSource,
      HeatmapCacheDataSource<List<HeatmapCluster>> cacheDataSource
  ) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createDowndetectorRepository(dataSource, cacheDataSource));
  }
}
