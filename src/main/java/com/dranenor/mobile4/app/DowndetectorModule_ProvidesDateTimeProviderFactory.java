/*
 * Dagger factory that asks the DowndetectorModule for a DateTimeProvider on every get(), with no
 * other inputs.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.extras.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DowndetectorModule_ProvidesDateTimeProviderFactory implements Factory<DateTimeProvider> {
  private final DowndetectorModule module;

  public DowndetectorModule_ProvidesDateTimeProviderFactory(DowndetectorModule module) {
    this.module = module;
  }

  @Override
  public DateTimeProvider get() {
    return providesDateTimeProvider(module);
  }

  public static DowndetectorModule_ProvidesDateTimeProviderFactory create(
      DowndetectorModule module) {
    return new DowndetectorModule_ProvidesDateTimeProviderFactory(module);
  }

  public static DateTimeProvider providesDateTimeProvider(DowndetectorModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesDateTimeProvider());
  }
}
