/*
 * Supplies a DispatcherProvider straight from AppModule.providesDispatcherProvider, which takes no
 * dependencies; a null return raises NullPointerException through
 * Preconditions.checkNotNullFromProvides.
 */
package com.dranenor.mobile4.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesDispatcherProviderFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvidesDispatcherProviderFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesDispatcherProviderFactory create(AppModule module) {
    return new AppModule_ProvidesDispatcherProviderFactory(module);
  }

  public static com.dranenor.mobile4.app.data.DispatcherProvider providesDispatcherProvider(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDispatcherProvider());
  }

  @Override
  public com.dranenor.mobile4.app.data.DispatcherProvider get() {
    // Nothing is cached here, so two get calls make two module calls.
    return providesDispatcherProvider(module);
  }
}
