/*
 * Supplies a MapUtils by calling MapsModule.provideMapUtils on the held module each time get()
 * runs.
 */
package com.dranenor.mobile4.screens.main.maps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapsModule_ProvideMapUtilsFactory implements Factory<MapUtils> {
  private final MapsModule module;

  public MapsModule_ProvideMapUtilsFactory(MapsModule module) {
    this.module = module;
  }

  @Override
  public MapUtils get() {
    return provideMapUtils(module);
  }

  public static MapsModule_ProvideMapUtilsFactory create(MapsModule module) {
    return new MapsModule_ProvideMapUtilsFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException if the module method returns null, so
   * a null never reaches the caller.
   */
  public static MapUtils provideMapUtils(MapsModule instance) {
    return Preconditions.checkNotNull(instance.provideMapUtils());
  }
}
