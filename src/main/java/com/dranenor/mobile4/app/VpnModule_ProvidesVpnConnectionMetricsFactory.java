/*
 * Exposes the module's VpnConnectionMetrics through Dagger's Factory interface. Each get asks
 * providesVpnConnectionMetrics for a value, and a null result throws NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.vpn.VpnConnectionMetrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VpnModule_ProvidesVpnConnectionMetricsFactory
    implements Factory<VpnConnectionMetrics> {
  private final VpnModule module;

  public VpnModule_ProvidesVpnConnectionMetricsFactory(VpnModule module) {
    this.module = module;
  }

  @Override
  public VpnConnectionMetrics get() {
    return providesVpnConnectionMetrics(module);
  }

  public static VpnModule_ProvidesVpnConnectionMetricsFactory create(VpnModule module) {
    return new VpnModule_ProvidesVpnConnectionMetricsFactory(module);
  }

  public static VpnConnectionMetrics providesVpnConnectionMetrics(VpnModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesVpnConnectionMetrics());
  }
}
