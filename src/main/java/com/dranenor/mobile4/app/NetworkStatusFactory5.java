package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.NetworkStatusSettings;
import com.dranenor.mobile4.app.data.networkstatus.NetworkStatusCache;
import com.dranenor.mobile4.app.data.networkstatus.NetworkStatusHandler;
import com.dranenor.networkstatus.main.MainCardLayoutState;
import com.dranenor.speedtest.app.net.ConnectivityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a NetworkStatusHandler through NetworkStatusModule. Each get resolves status, settings,
 * connectivity and cache afresh and calls the module again.
 */
public final class NetworkStatusFactory5 implements Factory<NetworkStatusHandler> {
  private final NetworkStatusModule module;

  private final Provider<MainCardLayoutState> statusProvider;

  private final Provider<NetworkStatusSettings> settingsProvider;

  private final Provider<ConnectivityMonitor> netProvider;

  private final Provider<NetworkStatusCache> cacheProvider;

  private NetworkStatusFactory5(NetworkStatusModule module,
      Provider<MainCardLayoutState> statusProvider, Provider<NetworkStatusSettings> settingsProvider,
      Provider<ConnectivityMonitor> netProvider, Provider<NetworkStatusCache> cacheProvider) {
    this.module = module;
    this.statusProvider = statusProvider;
    this.settingsProvider = settingsProvider;
    this.netProvider = netProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public NetworkStatusHandler get() {
    // Arguments are evaluated left to right, so a failure in one provider leaves the later ones
    // unqueried.
    return provideNetworkStatus(module, statusProvider.get(), settingsProvider.get(), netProvider.get(), cacheProvider.get());
  }

  public static NetworkStatusFactory5 create(NetworkStatusModule module,
      Provider<MainCardLayoutState> statusProvider, Provider<NetworkStatusSettings> settingsProvider,
      Provider<ConnectivityMonitor> netProvider, Provider<NetworkStatusCache> cacheProvider) {
    return new NetworkStatusFactory5(module, statusProvider, settingsProvider, netProvider, cacheProvider);
  }

  /**
   * Static entry for callers that already hold the four instances. A null result throws
   * NullPointerException.
   */
  public static NetworkStatusHandler provideNetworkStatus(NetworkStatusModule instance,
      MainCardLayoutState status, NetworkStatusSettings settings,
      ConnectivityMonitor net, NetworkStatusCache cache) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkStatusHandler(status, settings, net, cache));
  }
}
