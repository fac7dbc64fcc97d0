/*
 * Exposes the module's VpnAccountManager through Dagger's Factory interface. get calls
 * providesVpnAccountManager each time and passes the result through a null check that throws
 * NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.vpn.VpnAccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VpnModule_ProvidesVpnAccountManagerFactory
    implements Factory<VpnAccountManager> {
  private final VpnModule module;

  public VpnModule_ProvidesVpnAccountManagerFactory(VpnModule module) {
    this.module = module;
  }

  @Override
  public VpnAccountManager get() {
    return providesVpnAccountManager(module);
  }

  public static VpnModule_ProvidesVpnAccountManagerFactory create(VpnModule module) {
    return new VpnModule_ProvidesVpnAccountManagerFactory(module);
  }

  public static VpnAccountManager providesVpnAccountManager(VpnModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesVpnAccountManager());
  }
}
