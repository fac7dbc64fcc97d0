/*
 * Supplies a CarriersQueryConfig from MapsModule.providesCarriersQueryConfig, which takes no
 * inputs, so the factory holds only the module.
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.core.CarriersQueryConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapsModule_ProvidesCarriersQueryConfigFactory
    implements Factory<CarriersQueryConfig> {
  private final MapsModule module;

  public MapsModule_ProvidesCarriersQueryConfigFactory(MapsModule module) {
    this.module = module;
  }

  @Override
  public CarriersQueryConfig get() {
    return providesCarriersQueryConfig(module);
  }

  public static MapsModule_ProvidesCarriersQueryConfigFactory create(MapsModule module) {
    return new MapsModule_ProvidesCarriersQueryConfigFactory(module);
  }

  /**
   * Shared by get() and by callers that have the module but no factory; a null from the module
   * throws a NullPointerException.
   */
  public static CarriersQueryConfig providesCarriersQueryConfig(MapsModule instance) {
    return Preconditions.checkNotNull(instance.providesCarriersQueryConfig());
  }
}
