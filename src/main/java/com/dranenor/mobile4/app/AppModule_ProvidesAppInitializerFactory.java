/*
 * Binds the AppInitializer interface by passing the AppInitializerImpl from its provider to
 * AppModule.providesAppInitializer, then null-checking the result.
 */
package com.dranenor.mobile4.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesAppInitializerFactory implements Factory {
  private final AppModule module;

  private final Provider appInitializerProvider;

  public AppModule_ProvidesAppInitializerFactory(AppModule module, Provider appInitializerProvider) {
    this.module = module;
    this.appInitializerProvider = appInitializerProvider;
  }

  @Override
  public AppInitializer get() {
    // The field's name mentions the interface, but the cast requires the provider to yield an
    // AppInitializerImpl. Any other AppInitializer fails here with ClassCastException.
    return providesAppInitializer(module, (AppInitializerImpl) appInitializerProvider.get());
  }

  public static AppModule_ProvidesAppInitializerFactory create(
      AppModule module, Provider appInitializerProvider) {
    return new AppModule_ProvidesAppInitializerFactory(module, appInitializerProvider);
  }

  public static AppInitializer providesAppInitializer(
      AppModule instance, AppInitializerImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppInitializer(impl));
  }
}
