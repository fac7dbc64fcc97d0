/*
 * Supplies a ConnectivityGate to the dependency graph by handing a NetworkMonitor to
 * AppModule.provideConnectivityGate each time get runs.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.net.NetworkMonitor;
import com.dranenor.speedtestengine.reporting.ConnectivityGate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConnectivityGateFactory implements Factory<ConnectivityGate> {
  private final AppModule module;

  private final Provider<NetworkMonitor> netProvider;

  private ConnectivityGateFactory(AppModule module, Provider<NetworkMonitor> netProvider) {
    this.module = module;
    this.netProvider = netProvider;
  }

  /**
   * Resolves the NetworkMonitor from its provider on every call. Whether the monitor is shared is
   * therefore decided by that provider's scoping, not by this class.
   */
  @Override
  public ConnectivityGate get() {
    return provideConnectivityGate(module, netProvider.get());
  }

  public static ConnectivityGateFactory create(AppModule module, Provider<NetworkMonitor> netProvider) {
    return new ConnectivityGateFactory(module, netProvider);
  }

  /**
   * Returns the module's gate unchanged, or throws NullPointerException if the module returns
   * null.
   */
  public static ConnectivityGate provideConnectivityGate(AppModule instance, NetworkMonitor net) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityGate(net));
  }
}
