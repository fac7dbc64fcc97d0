/*
 * Dagger factory with no dependencies, where get() and the static providesDateTimeProvider both
 * call NetworkStatusModule.providesDateTimeProvider. checkNotNullFromProvides throws a
 * NullPointerException if the module returns null. The factory keeps no instance, so every get()
 * calls the module again.
 */
package com.dranenor.mobile4.app;

import com.dranenor.networkstatus.business.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkStatusModule_ProvidesDateTimeProviderFactory implements Factory {
  private final NetworkStatusModule module;

  public NetworkStatusModule_ProvidesDateTimeProviderFactory(NetworkStatusModule module) {
    this.module = module;
  }

  public static NetworkStatusModule_ProvidesDateTimeProviderFactory create(
      NetworkStatusModule module) {
    return new NetworkStatusModule_ProvidesDateTimeProviderFactory(module);
  }

  public static DateTimeProvider providesDateTimeProvider(NetworkStatusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDateTimeProvider());
  }

  @Override
  public DateTimeProvider get() {
    return providesDateTimeProvider(module);
  }
}
