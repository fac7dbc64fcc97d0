package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.core.MapControl;
import com.dranenor.speedtest.consumermapssdk.core.MapboxMapController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Exposes the map host as a MapControl through bindMapHost. The fragment receives this as its core
 * field.
 */
public final class MapStoreFactory implements Factory<MapControl> {
  private final CoverageMapModule module;

  private final Provider<MapboxMapController> mapCoreProvider;

  private MapStoreFactory(CoverageMapModule module, Provider<MapboxMapController> mapCoreProvider) {
    this.module = module;
    this.mapCoreProvider = mapCoreProvider;
  }

  @Override
  public MapControl get() {
    return proxyProvideMapStore(module, mapCoreProvider.get());
  }

  public static MapStoreFactory create(CoverageMapModule module,
      Provider<MapboxMapController> mapCoreProvider) {
    return new MapStoreFactory(module, mapCoreProvider);
  }

  public static MapControl proxyProvideMapStore(CoverageMapModule instance,
      MapboxMapController mapCore) {
    // Throws NullPointerException if bindMapHost returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindMapHost(mapCore));
  }
}
