/*
 * Exposes the module's VpnServerManager through Dagger's Factory interface. Each get calls
 * providesServerManager and rejects a null result with NullPointerException, and no instance is
 * held in this factory.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.vpn.VpnServerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VpnModule_ProvidesServerManagerFactory implements Factory<VpnServerManager> {
  private final VpnModule module;

  public VpnModule_ProvidesServerManagerFactory(VpnModule module) {
    this.module = module;
  }

  @Override
  public VpnServerManager get() {
    return providesServerManager(module);
  }

  public static VpnModule_ProvidesServerManagerFactory create(VpnModule module) {
    return new VpnModule_ProvidesServerManagerFactory(module);
  }

  public static VpnServerManager providesServerManager(VpnModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesServerManager());
  }
}
