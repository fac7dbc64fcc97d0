/*
 * Builds VpnConnectionStatusMetrics from a VpnConnectionManager and a
 * ConnectivityChangeCoordinator. get resolves both from their Providers and passes them to the
 * module's providesVpnConnectionStatusMetrics. No result or dependency is cached here, so each get
 * repeats the lookups and the module call.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;
import com.dranenor.speedtest.vpn.VpnConnectionManager;
import com.dranenor.speedtest.vpn.VpnConnectionStatusMetrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VpnModule_ProvidesVpnConnectionStatusMetricsFactory
    implements Factory<VpnConnectionStatusMetrics> {
  private final VpnModule module;

  private final Provider<VpnConnectionManager> vpnConnectionManagerProvider;

  private final Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider;

  /**
   * Only stores the module and the two Providers. Neither dependency is resolved until get runs.
   */
  public VpnModule_ProvidesVpnConnectionStatusMetricsFactory(
      VpnModule module,
      Provider<VpnConnectionManager> vpnConnectionManagerProvider,
      Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider) {
    this.module = module;
    this.vpnConnectionManagerProvider = vpnConnectionManagerProvider;
    this.connectivityChangeCoordinatorProvider = connectivityChangeCoordinatorProvider;
  }

  @Override
  public VpnConnectionStatusMetrics get() {
    // The connection manager is resolved before the coordinator. An exception from the first
    // Provider means the second is never called.
    return providesVpnConnectionStatusMetrics(
        module, vpnConnectionManagerProvider.get(), connectivityChangeCoordinatorProvider.get());
  }

  public static VpnModule_ProvidesVpnConnectionStatusMetricsFactory create(
      VpnModule module,
      Provider<VpnConnectionManager> vpnConnectionManagerProvider,
      Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider) {
    return new VpnModule_ProvidesVpnConnectionStatusMetricsFactory(
        module, vpnConnectionManagerProvider, connectivityChangeCoordinatorProvider);
  }

  /**
   * Static, so callers holding both dependencies can build the metrics directly. The module's
   * return value is checked by checkNotNullFromProvides, which throws NullPointerException on
   * null.
   */
  public static VpnConnectionStatusMetrics providesVpnConnectionStatusMetrics(
      VpnModule instance, VpnConnectionManager vpnConnectionManager, ConnectivityChangeCoordinator connectivityChangeCoordinator) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesVpnConnectionStatusMetrics(
            vpnConnectionManager, connectivityChangeCoordinator));
  }
}
