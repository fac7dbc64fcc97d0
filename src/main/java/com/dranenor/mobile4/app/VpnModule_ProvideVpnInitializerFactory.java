/*
 * Exposes the module's VpnInitializer to the Dagger graph, delegating every get call to
 * provideVpnInitializer on the stored module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.vpn.VpnInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VpnModule_ProvideVpnInitializerFactory implements Factory<VpnInitializer> {
  private final VpnModule module;

  public VpnModule_ProvideVpnInitializerFactory(VpnModule module) {
    this.module = module;
  }

  @Override
  public VpnInitializer get() {
    return provideVpnInitializer(module);
  }

  public static VpnModule_ProvideVpnInitializerFactory create(VpnModule module) {
    return new VpnModule_ProvideVpnInitializerFactory(module);
  }

  /**
   * The module's result goes through checkNotNullFromProvides, so a null initializer raises
   * NullPointerException here instead of being injected.
   */
  public static VpnInitializer provideVpnInitializer(VpnModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVpnInitializer());
  }
}
