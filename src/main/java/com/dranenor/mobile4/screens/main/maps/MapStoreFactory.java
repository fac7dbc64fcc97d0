/*
 * Turns the map host from its provider into a MapboxHostInitializer via
 * MapsModule.providesMapboxHostInitializer.
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.core.MapboxHostInitializer;
import com.dranenor.speedtest.consumermapssdk.core.AndroidMapboxHost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Exposes the map host as a MapboxHostInitializer through bindMapHost. The fragment receives this as its core
 * field.
 */
public final class MapStoreFactory implements Factory<MapboxHostInitializer> {
  private final MapsModule module;

  private final Provider<AndroidMapboxHost> mapCoreProvider;

  private MapStoreFactory(MapsModule module, Provider<AndroidMapboxHost> mapCoreProvider) {
    this.module = module;
    this.mapCoreProvider = mapCoreProvider;
  }

  @Override
  public MapboxHostInitializer get() {
    // Reads the host anew on each call; sharing it with the CoverageMap depends entirely on the
    // provider passed to create being cached.
    return proxyProvideMapStore(module, mapCoreProvider.get());
  }

  public static MapStoreFactory create(MapsModule module,
      Provider<AndroidMapboxHost> mapCoreProvider) {
    return new MapStoreFactory(module, mapCoreProvider);
  }

  public static MapboxHostInitializer proxyProvideMapStore(MapsModule instance,
      AndroidMapboxHost mapCore) {
    // A null initializer from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesMapboxHostInitializer(mapCore));
  }
}
