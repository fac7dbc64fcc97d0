package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.core.CarrierProvider;
import com.dranenor.speedtest.consumermapssdk.core.CarriersQueryConfig;
import com.dranenor.speedtest.consumermapssdk.core.MapAnalyticsListener;
import com.dranenor.speedtest.consumermapssdk.core.MapController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the MapController from an analytics listener, a carrier source and a carrier query
 * config. Field names differ from their types: mapConfigProvider supplies the MapAnalyticsListener
 * and mapStateProvider the CarriersQueryConfig.
 */
public final class MapControllerFactory implements Factory<MapController> {
  private final CoverageMapModule module;

  private final Provider<MapAnalyticsListener> mapConfigProvider;

  private final Provider<CarrierProvider> sessionProvider;

  private final Provider<CarriersQueryConfig> mapStateProvider;

  private MapControllerFactory(CoverageMapModule module,
      Provider<MapAnalyticsListener> mapConfigProvider, Provider<CarrierProvider> sessionProvider,
      Provider<CarriersQueryConfig> mapStateProvider) {
    this.module = module;
    this.mapConfigProvider = mapConfigProvider;
    this.sessionProvider = sessionProvider;
    this.mapStateProvider = mapStateProvider;
  }

  @Override
  public MapController get() {
    // Each call reads all three providers again and asks the module for a new controller.
    return proxyProvideMapController(module, mapConfigProvider.get(), sessionProvider.get(), mapStateProvider.get());
  }

  public static MapControllerFactory create(CoverageMapModule module,
      Provider<MapAnalyticsListener> mapConfigProvider, Provider<CarrierProvider> sessionProvider,
      Provider<CarriersQueryConfig> mapStateProvider) {
    return new MapControllerFactory(module, mapConfigProvider, sessionProvider, mapStateProvider);
  }

  public static MapController proxyProvideMapController(CoverageMapModule instance,
      MapAnalyticsListener mapConfig, CarrierProvider session, CarriersQueryConfig mapState) {
    // Throws NullPointerException if provideCoverageMapFactory returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCoverageMapFactory(mapConfig, session, mapState));
  }
}
