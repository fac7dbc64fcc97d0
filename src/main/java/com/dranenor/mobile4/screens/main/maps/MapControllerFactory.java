/*
 * Produces a CoverageMapFactory by pulling an analytics listener, a carrier source and a carrier
 * query config from three providers and passing them to MapsModule.providesCoverageMapFactory;
 * each get() repeats both the provider reads and the module call.
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.core.UserCoverageCarrierProvider;
import com.dranenor.speedtest.consumermapssdk.core.CarriersQueryConfig;
import com.dranenor.speedtest.consumermapssdk.core.ConsumerMapAnalytics;
import com.dranenor.speedtest.consumermapssdk.core.CoverageMapFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the CoverageMapFactory from an analytics listener, a carrier source and a carrier query
 * config. Field names differ from their types: mapConfigProvider supplies the ConsumerMapAnalytics
 * and mapStateProvider the CarriersQueryConfig.
 */
public final class MapControllerFactory implements Factory<CoverageMapFactory> {
  private final MapsModule module;

  private final Provider<ConsumerMapAnalytics> mapConfigProvider;

  private final Provider<UserCoverageCarrierProvider> sessionProvider;

  private final Provider<CarriersQueryConfig> mapStateProvider;

  private MapControllerFactory(MapsModule module,
      Provider<ConsumerMapAnalytics> mapConfigProvider, Provider<UserCoverageCarrierProvider> sessionProvider,
      Provider<CarriersQueryConfig> mapStateProvider) {
    this.module = module;
    this.mapConfigProvider = mapConfigProvider;
    this.sessionProvider = sessionProvider;
    this.mapStateProvider = mapStateProvider;
  }

  @Override
  public CoverageMapFactory get() {
    // Arguments are resolved left to right, so the analytics provider runs first; if it throws,
    // the carrier source and config are never read. In DaggerMapsComponent the analytics and
    // config providers are cached and the carrier source is not, so only the carrier source costs
    // an AppComponent call per get().
    return proxyProvideMapController(module, mapConfigProvider.get(), sessionProvider.get(), mapStateProvider.get());
  }

  public static MapControllerFactory create(MapsModule module,
      Provider<ConsumerMapAnalytics> mapConfigProvider, Provider<UserCoverageCarrierProvider> sessionProvider,
      Provider<CarriersQueryConfig> mapStateProvider) {
    // Stores the providers without reading them; nothing is built until get().
    return new MapControllerFactory(module, mapConfigProvider, sessionProvider, mapStateProvider);
  }

  public static CoverageMapFactory proxyProvideMapController(MapsModule instance,
      ConsumerMapAnalytics mapConfig, UserCoverageCarrierProvider session, CarriersQueryConfig mapState) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesCoverageMapFactory(mapConfig, session, mapState));
  }
}
