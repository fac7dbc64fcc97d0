/*
 * Feeds four resolved dependencies into NetworkStatusModule.providesNetworkStatusPolicy to produce
 * a NetworkStatusPolicy. It takes NetworkStatusModule rather than AppModule. The argument order is
 * fixed across get, create and the static method: NetworkStatusManager,
 * SpeedTestHandlerListenerRx, ConnectivityMonitor, NetworkStatusConfigManager. Reordering one
 * without the others would either fail to compile or, where types match, would not arise, because
 * all four types differ.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.SpeedTestHandlerListenerRx;
import com.dranenor.mobile4.app.data.networkstatus.NetworkStatusConfigManager;
import com.dranenor.mobile4.app.data.networkstatus.NetworkStatusPolicy;
import com.dranenor.networkstatus.main.NetworkStatusManager;
import com.dranenor.speedtest.app.net.ConnectivityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a NetworkStatusPolicy through NetworkStatusModule. Each get resolves status, settings,
 * connectivity and cache afresh and calls the module again.
 */
public final class NetworkStatusFactory5 implements Factory<NetworkStatusPolicy> {
  private final NetworkStatusModule module;

  /**
   * Supplies the NetworkStatusManager passed first to the module.
   */
  private final Provider<NetworkStatusManager> statusProvider;

  /**
   * Supplies the SpeedTestHandlerListenerRx passed as the module's second argument.
   */
  private final Provider<SpeedTestHandlerListenerRx> settingsProvider;

  /**
   * Supplies the ConnectivityMonitor passed third.
   */
  private final Provider<ConnectivityMonitor> netProvider;

  /**
   * Supplies the NetworkStatusConfigManager passed last.
   */
  private final Provider<NetworkStatusConfigManager> cacheProvider;

  private NetworkStatusFactory5(NetworkStatusModule module,
      Provider<NetworkStatusManager> statusProvider, Provider<SpeedTestHandlerListenerRx> settingsProvider,
      Provider<ConnectivityMonitor> netProvider, Provider<NetworkStatusConfigManager> cacheProvider) {
    this.module = module;
    this.statusProvider = statusProvider;
    this.settingsProvider = settingsProvider;
    this.netProvider = netProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Providers are resolved in the order status, settings, net, cache. An exception from one stops
   * the later ones from being requested, and the module is not called.
   */
  @Override
  public NetworkStatusPolicy get() {
    return provideNetworkStatus(module, statusProvider.get(), settingsProvider.get(), netProvider.get(), cacheProvider.get());
  }

  public static NetworkStatusFactory5 create(NetworkStatusModule module,
      Provider<NetworkStatusManager> statusProvider, Provider<SpeedTestHandlerListenerRx> settingsProvider,
      Provider<ConnectivityMonitor> netProvider, Provider<NetworkStatusConfigManager> cacheProvider) {
    return new NetworkStatusFactory5(module, statusProvider, settingsProvider, netProvider, cacheProvider);
  }

  /**
   * Returns the module's policy unchanged, or throws NullPointerException if it is null.
   */
  public static NetworkStatusPolicy provideNetworkStatus(NetworkStatusModule instance,
      NetworkStatusManager status, SpeedTestHandlerListenerRx settings,
      ConnectivityMonitor net, NetworkStatusConfigManager cache) {
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkStatusPolicy(status, settings, net, cache));
  }
}
