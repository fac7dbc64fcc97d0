/*
 * Exposes the module's HeatmapDataCache of List<DdHeatmapCluster> values to injection. It takes no
 * dependencies, so get just calls providesHeatmapDataCache on the stored module and rejects a null
 * result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.datasources.HeatmapDataCache;
import com.dranenor.downdetectorcore.domain.DdHeatmapCluster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class DowndetectorModule_ProvidesHeatmapDataCacheFactory implements Factory {
  private final DowndetectorModule module;

  public DowndetectorModule_ProvidesHeatmapDataCacheFactory(DowndetectorModule module) {
    this.module = module;
  }

  public static DowndetectorModule_ProvidesHeatmapDataCacheFactory create(
      DowndetectorModule module) {
    return new DowndetectorModule_ProvidesHeatmapDataCacheFactory(module);
  }

  public static HeatmapDataCache<List<DdHeatmapCluster>> providesHeatmapDataCache(
      DowndetectorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesHeatmapDataCache());
  }

  @Override
  public HeatmapDataCache<List<DdHeatmapCluster>> get() {
    // The module method runs on every call, so repeated calls can return different cache objects
    // unless the module itself reuses one.
    return providesHeatmapDataCache(module);
  }
}
