/*
 * Builds a SpeedtestVpnStatusProvider from a VpnFeaturePolicy and a VpnConnectionManager. get
 * resolves both from their Providers and passes them to the module's
 * providesSpeedtestVpnStatusProvider. Both dependencies are looked up again on every get, since
 * this class stores only Providers.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.vpn.VpnConnectionManager;
import com.dranenor.speedtest.vpn.VpnFeaturePolicy;
import com.dranenor.speedtestengine.reporting.SpeedtestVpnStatusProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VpnModule_ProvidesSpeedtestVpnStatusProviderFactory
    implements Factory<SpeedtestVpnStatusProvider> {
  private final VpnModule module;

  private final Provider<VpnFeaturePolicy> vpnFeaturePolicyProvider;

  private final Provider<VpnConnectionManager> vpnConnectionManagerProvider;

  public VpnModule_ProvidesSpeedtestVpnStatusProviderFactory(
      VpnModule module,
      Provider<VpnFeaturePolicy> vpnFeaturePolicyProvider,
      Provider<VpnConnectionManager> vpnConnectionManagerProvider) {
    this.module = module;
    this.vpnFeaturePolicyProvider = vpnFeaturePolicyProvider;
    this.vpnConnectionManagerProvider = vpnConnectionManagerProvider;
  }

  @Override
  public SpeedtestVpnStatusProvider get() {
    // The policy is resolved before the connection manager. If resolving the policy throws, the
    // connection manager Provider is never called.
    return providesSpeedtestVpnStatusProvider(
        module, vpnFeaturePolicyProvider.get(), vpnConnectionManagerProvider.get());
  }

  public static VpnModule_ProvidesSpeedtestVpnStatusProviderFactory create(
      VpnModule module,
      Provider<VpnFeaturePolicy> vpnFeaturePolicyProvider,
      Provider<VpnConnectionManager> vpnConnectionManagerProvider) {
    return new VpnModule_ProvidesSpeedtestVpnStatusProviderFactory(
        module, vpnFeaturePolicyProvider, vpnConnectionManagerProvider);
  }

  /**
   * Static entry that accepts already-resolved dependencies. The module's return value passes
   * through checkNotNullFromProvides, so a null status provider throws NullPointerException here.
   */
  public static SpeedtestVpnStatusProvider providesSpeedtestVpnStatusProvider(
      VpnModule instance, VpnFeaturePolicy vpnFeaturePolicy, VpnConnectionManager vpnConnectionManager) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesSpeedtestVpnStatusProvider(vpnFeaturePolicy, vpnConnectionManager));
  }
}
