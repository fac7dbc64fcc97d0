/*
 * Supplies a VpnController to the Dagger graph by asking VpnModule.providesVpnController for one.
 * The instance get() and the static helper follow the same path. If the module returns null,
 * checkNotNullFromProvides throws instead of handing null on.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.vpn.VpnController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VpnModule_ProvidesVpnControllerFactory implements Factory<VpnController> {
  private final VpnModule module;

  public VpnModule_ProvidesVpnControllerFactory(VpnModule module) {
    this.module = module;
  }

  @Override
  public VpnController get() {
    // Every call goes back to the module, so whether callers share one controller depends on the
    // module or the component's scoping.
    return providesVpnController(module);
  }

  public static VpnModule_ProvidesVpnControllerFactory create(VpnModule module) {
    return new VpnModule_ProvidesVpnControllerFactory(module);
  }

  public static VpnController providesVpnController(VpnModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesVpnController());
  }
}
