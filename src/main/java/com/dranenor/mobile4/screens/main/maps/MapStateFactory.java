/*
 * Produces a CoverageMap by combining the map host with a CoverageMapFactory through
 * MapsModule.providesCoverageMap.
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.core.CoverageMapFactory;
import com.dranenor.speedtest.consumermapssdk.core.AndroidMapboxHost;
import com.dranenor.speedtest.consumermapssdk.core.CoverageMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the CoverageMap from the map host and the CoverageMapFactory. Both come from providers, so
 * when those are cached the style shares the same host that MapStoreFactory wraps.
 */
public final class MapStateFactory implements Factory<CoverageMap> {
  private final MapsModule module;

  private final Provider<AndroidMapboxHost> mapCoreProvider;

  private final Provider<CoverageMapFactory> mapControllerProvider;

  private MapStateFactory(MapsModule module, Provider<AndroidMapboxHost> mapCoreProvider,
      Provider<CoverageMapFactory> mapControllerProvider) {
    this.module = module;
    this.mapCoreProvider = mapCoreProvider;
    this.mapControllerProvider = mapControllerProvider;
  }

  @Override
  public CoverageMap get() {
    // The host is read before the factory. Neither is cached here, so with uncached providers each
    // call could pair a new host with a new factory; DaggerMapsComponent passes cached providers
    // for both.
    return proxyProvideMapState(module, mapCoreProvider.get(), mapControllerProvider.get());
  }

  public static MapStateFactory create(MapsModule module,
      Provider<AndroidMapboxHost> mapCoreProvider, Provider<CoverageMapFactory> mapControllerProvider) {
    // Only stores the providers; no get() happens until a CoverageMap is asked for.
    return new MapStateFactory(module, mapCoreProvider, mapControllerProvider);
  }

  public static CoverageMap proxyProvideMapState(MapsModule instance,
      AndroidMapboxHost mapCore, CoverageMapFactory factory) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesCoverageMap(mapCore, factory));
  }
}
