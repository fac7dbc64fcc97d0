/*
 * Supplies the AppInitializationManager, which AppModule builds around an AppInitializer obtained
 * from the injected provider. get() and the static helper share one path: resolve the initializer,
 * call the module method, then reject a null result.
 */
package com.dranenor.mobile4.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesAppInitializationManagerFactory implements Factory {
  private final AppModule module;

  private final Provider appInitializerProvider;

  public AppModule_ProvidesAppInitializationManagerFactory(
      AppModule module, Provider appInitializerProvider) {
    this.module = module;
    this.appInitializerProvider = appInitializerProvider;
  }

  @Override
  public AppInitializationManager get() {
    // The initializer comes from the AppInitializer binding, which
    // AppModule_ProvidesAppInitializerFactory produces by wrapping an AppInitializerImpl.
    return providesAppInitializationManager(
        module, (AppInitializer) appInitializerProvider.get());
  }

  public static AppModule_ProvidesAppInitializationManagerFactory create(
      AppModule module, Provider appInitializerProvider) {
    return new AppModule_ProvidesAppInitializationManagerFactory(module, appInitializerProvider);
  }

  public static AppInitializationManager providesAppInitializationManager(
      AppModule instance, AppInitializer appInitializer) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppInitializationManager(appInitializer));
  }
}
