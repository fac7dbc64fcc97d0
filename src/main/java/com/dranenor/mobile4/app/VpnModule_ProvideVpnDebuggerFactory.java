/*
 * Supplies a VpnDebugger through Dagger's Factory interface by calling the module's
 * provideVpnDebugger each time get runs. The factory keeps no instance of its own, so any reuse
 * depends on the module method.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.vpn.VpnDebugger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VpnModule_ProvideVpnDebuggerFactory implements Factory<VpnDebugger> {
  private final VpnModule module;

  public VpnModule_ProvideVpnDebuggerFactory(VpnModule module) {
    this.module = module;
  }

  @Override
  public VpnDebugger get() {
    return provideVpnDebugger(module);
  }

  public static VpnModule_ProvideVpnDebuggerFactory create(VpnModule module) {
    return new VpnModule_ProvideVpnDebuggerFactory(module);
  }

  /**
   * Static so callers can reach the module method without a factory object. A null from the module
   * throws NullPointerException here.
   */
  public static VpnDebugger provideVpnDebugger(VpnModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVpnDebugger());
  }
}
