/*
 * Exposes the module's StAccountAdsFreePublisher through Dagger's Factory interface. get calls
 * providesStAccountAdsFreePublisher on each request, and no instance is stored.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.vpn.StAccountAdsFreePublisher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VpnModule_ProvidesStAccountAdsFreePublisherFactory
    implements Factory<StAccountAdsFreePublisher> {
  private final VpnModule module;

  public VpnModule_ProvidesStAccountAdsFreePublisherFactory(VpnModule module) {
    this.module = module;
  }

  @Override
  public StAccountAdsFreePublisher get() {
    return providesStAccountAdsFreePublisher(module);
  }

  public static VpnModule_ProvidesStAccountAdsFreePublisherFactory create(VpnModule module) {
    return new VpnModule_ProvidesStAccountAdsFreePublisherFactory(module);
  }

  /**
   * Rejects a null publisher from the module with NullPointerException through
   * checkNotNullFromProvides.
   */
  public static StAccountAdsFreePublisher providesStAccountAdsFreePublisher(VpnModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesStAccountAdsFreePublisher());
  }
}
