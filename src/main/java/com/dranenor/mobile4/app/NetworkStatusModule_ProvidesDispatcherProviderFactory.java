/*
 * Dagger factory with no dependencies, where get() and the static method both call
 * NetworkStatusModule.providesDispatcherProvider for the networkstatus.business
 * DispatcherProvider. A null from the module becomes a NullPointerException, and since nothing is
 * kept, every get() calls the module again.
 */
package com.dranenor.mobile4.app;

import com.dranenor.networkstatus.business.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkStatusModule_ProvidesDispatcherProviderFactory implements Factory {
  private final NetworkStatusModule module;

  public NetworkStatusModule_ProvidesDispatcherProviderFactory(NetworkStatusModule module) {
    this.module = module;
  }

  public static NetworkStatusModule_ProvidesDispatcherProviderFactory create(
      NetworkStatusModule module) {
    return new NetworkStatusModule_ProvidesDispatcherProviderFactory(module);
  }

  public static DispatcherProvider providesDispatcherProvider(NetworkStatusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDispatcherProvider());
  }

  @Override
  public DispatcherProvider get() {
    return providesDispatcherProvider(module);
  }
}
