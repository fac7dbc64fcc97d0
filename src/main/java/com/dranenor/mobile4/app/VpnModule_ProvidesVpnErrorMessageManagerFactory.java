/*
 * Hands out a VpnErrorMessageManager built by VpnModule each time get() is called. The factory
 * keeps nothing but the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.vpn.VpnErrorMessageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VpnModule_ProvidesVpnErrorMessageManagerFactory implements Factory<VpnErrorMessageManager> {
  private final VpnModule module;

  public VpnModule_ProvidesVpnErrorMessageManagerFactory(VpnModule module) {
    this.module = module;
  }

  @Override
  public VpnErrorMessageManager get() {
    return providesVpnErrorMessageManager(module);
  }

  public static VpnModule_ProvidesVpnErrorMessageManagerFactory create(VpnModule module) {
    return new VpnModule_ProvidesVpnErrorMessageManagerFactory(module);
  }

  public static VpnErrorMessageManager providesVpnErrorMessageManager(VpnModule instance) {
    // A null from the module makes checkNotNullFromProvides throw, so callers of either entry
    // point never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesVpnErrorMessageManager());
  }
}
