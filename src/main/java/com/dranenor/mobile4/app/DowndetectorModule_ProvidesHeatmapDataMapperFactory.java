/*
 * Hands out the HeatmapDataMapper built by DowndetectorModule. With no inputs, get only forwards
 * to the static providesHeatmapDataMapper, which calls the module and fails with a
 * NullPointerException if it returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.mapper.HeatmapDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DowndetectorModule_ProvidesHeatmapDataMapperFactory implements Factory {
  private final DowndetectorModule module;

  public DowndetectorModule_ProvidesHeatmapDataMapperFactory(DowndetectorModule module) {
    this.module = module;
  }

  public static DowndetectorModule_ProvidesHeatmapDataMapperFactory create(
      DowndetectorModule module) {
    return new DowndetectorModule_ProvidesHeatmapDataMapperFactory(module);
  }

  public static HeatmapDataMapper providesHeatmapDataMapper(DowndetectorModule instance) {
    // Static, so a caller holding a module can build the mapper without a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.providesHeatmapDataMapper());
  }

  @Override
  public HeatmapDataMapper get() {
    return providesHeatmapDataMapper(module);
  }
}
