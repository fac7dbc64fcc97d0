package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.core.MapController;
import com.dranenor.speedtest.consumermapssdk.core.MapboxMapController;
import com.dranenor.speedtest.consumermapssdk.core.MapboxStyle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the MapboxStyle from the map host and the MapController. Both come from providers, so
 * when those are cached the style shares the same host that MapStoreFactory wraps.
 */
public final class MapStateFactory implements Factory<MapboxStyle> {
  private final CoverageMapModule module;

  private final Provider<MapboxMapController> mapCoreProvider;

  private final Provider<MapController> mapControllerProvider;

  private MapStateFactory(CoverageMapModule module, Provider<MapboxMapController> mapCoreProvider,
      Provider<MapController> mapControllerProvider) {
    this.module = module;
    this.mapCoreProvider = mapCoreProvider;
    this.mapControllerProvider = mapControllerProvider;
  }

  @Override
  public MapboxStyle get() {
    return proxyProvideMapState(module, mapCoreProvider.get(), mapControllerProvider.get());
  }

  public static MapStateFactory create(CoverageMapModule module,
      Provider<MapboxMapController> mapCoreProvider, Provider<MapController> mapControllerProvider) {
    return new MapStateFactory(module, mapCoreProvider, mapControllerProvider);
  }

  public static MapboxStyle proxyProvideMapState(CoverageMapModule instance,
      MapboxMapController mapCore, MapController factory) {
    // A null from provideCoverageMap throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCoverageMap(mapCore, factory));
  }
}
