/*
 * Hands out the module's VpnFeaturePolicy through Dagger's Factory interface, calling
 * provideVpnFeaturePolicy on each get with no cached copy held here.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.vpn.VpnFeaturePolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VpnModule_ProvideVpnFeaturePolicyFactory
    implements Factory<VpnFeaturePolicy> {
  private final VpnModule module;

  public VpnModule_ProvideVpnFeaturePolicyFactory(VpnModule module) {
    this.module = module;
  }

  @Override
  public VpnFeaturePolicy get() {
    return provideVpnFeaturePolicy(module);
  }

  public static VpnModule_ProvideVpnFeaturePolicyFactory create(VpnModule module) {
    return new VpnModule_ProvideVpnFeaturePolicyFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
   * missing policy fails at this point and is never handed to the object that asked for it.
   */
  public static VpnFeaturePolicy provideVpnFeaturePolicy(VpnModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVpnFeaturePolicy());
  }
}
