/*
 * Exposes the module's VpnConnectionManager through Dagger's Factory interface. Each get calls
 * providesVpnConnectionManager, and a null result throws NullPointerException rather than being
 * injected.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.vpn.VpnConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VpnModule_ProvidesVpnConnectionManagerFactory
    implements Factory<VpnConnectionManager> {
  private final VpnModule module;

  public VpnModule_ProvidesVpnConnectionManagerFactory(VpnModule module) {
    this.module = module;
  }

  @Override
  public VpnConnectionManager get() {
    return providesVpnConnectionManager(module);
  }

  public static VpnModule_ProvidesVpnConnectionManagerFactory create(VpnModule module) {
    return new VpnModule_ProvidesVpnConnectionManagerFactory(module);
  }

  public static VpnConnectionManager providesVpnConnectionManager(VpnModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesVpnConnectionManager());
  }
}
