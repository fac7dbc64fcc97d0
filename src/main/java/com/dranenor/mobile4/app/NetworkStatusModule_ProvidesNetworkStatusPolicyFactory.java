/*
 * Dagger factory that builds a NetworkStatusPolicy from a NetworkStatusManager, a
 * SpeedTestHandlerListenerRx, a ConnectivityMonitor and a NetworkStatusConfigManager. get() reads
 * each raw Provider, casts the value to its parameter type, and passes the four, with the module,
 * to the static providesNetworkStatusPolicy. That method calls
 * NetworkStatusModule.providesNetworkStatusPolicy, and checkNotNullFromProvides rejects a null
 * result with a NullPointerException.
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

public final class NetworkStatusModule_ProvidesNetworkStatusPolicyFactory implements Factory {
  private final NetworkStatusModule module;

  /**
   * This field yields the NetworkStatusManager that get() casts to and passes first.
   */
  private final Provider networkStatusManagerProvider;

  private final Provider speedTestHandlerListenerRxProvider;

  private final Provider connectivityMonitorProvider;

  /**
   * This field yields a NetworkStatusConfigManager, the same type that the config-provider factory
   * takes as its input.
   */
  private final Provider networkStatusConfigManagerProvider;

  /**
   * The four providers are stored by role, and get() casts each to a fixed type. Passing two of
   * them in swapped order here therefore fails later in get() with ClassCastException, not at
   * construction.
   */
  public NetworkStatusModule_ProvidesNetworkStatusPolicyFactory(NetworkStatusModule module,
      Provider networkStatusManagerProvider,
      Provider speedTestHandlerListenerRxProvider,
      Provider connectivityMonitorProvider,
      Provider networkStatusConfigManagerProvider) {
    this.module = module;
    this.networkStatusManagerProvider = networkStatusManagerProvider;
    this.speedTestHandlerListenerRxProvider = speedTestHandlerListenerRxProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.networkStatusConfigManagerProvider = networkStatusConfigManagerProvider;
  }

  public static NetworkStatusModule_ProvidesNetworkStatusPolicyFactory create(
      NetworkStatusModule module,
      Provider networkStatusManagerProvider,
      Provider speedTestHandlerListenerRxProvider,
      Provider connectivityMonitorProvider,
      Provider networkStatusConfigManagerProvider) {
    return new NetworkStatusModule_ProvidesNetworkStatusPolicyFactory(module, networkStatusManagerProvider, speedTestHandlerListenerRxProvider, connectivityMonitorProvider, networkStatusConfigManagerProvider);
  }

  public static NetworkStatusPolicy providesNetworkStatusPolicy(NetworkStatusModule instance,
      NetworkStatusManager networkStatusManager,
      SpeedTestHandlerListenerRx speedTestHandlerListenerRx,
      ConnectivityMonitor connectivityMonitor,
      NetworkStatusConfigManager networkStatusConfigManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkStatusPolicy(networkStatusManager, speedTestHandlerListenerRx, connectivityMonitor, networkStatusConfigManager));
  }

  /**
   * Providers are asked left to right, manager first and config manager last. Each call runs the
   * module method again, since this factory stores no result.
   */
  @Override
  public NetworkStatusPolicy get() {
    return providesNetworkStatusPolicy(module, (NetworkStatusManager) networkStatusManagerProvider.get(), (SpeedTestHandlerListenerRx) speedTestHandlerListenerRxProvider.get(), (ConnectivityMonitor) connectivityMonitorProvider.get(), (NetworkStatusConfigManager) networkStatusConfigManagerProvider.get());
  }
}
