/*
 * Supplies an AppInitializationManager by passing an AppInitializer, a type from this same
 * package, to the AppModule method providesAppInitializationManager and rejecting a null result.
 */
package com.dranenor.mobile4.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies AppInitializationManager from AppModule.provideAppInitResult. The constructor only stores
 * references, so creating this factory triggers nothing.
 */
public final class ResultFactory implements Factory<AppInitializationManager> {
  private final AppModule module;

  private final Provider<AppInitializer> appInitializerProvider;

  private ResultFactory(AppModule module, Provider<AppInitializer> appInitializerProvider) {
    this.module = module;
    this.appInitializerProvider = appInitializerProvider;
  }

  @Override
  public AppInitializationManager get() {
    // Each call fetches the AppInitializer and reruns the module method, so repeated calls are not
    // deduplicated here.
    return provideResult(module, appInitializerProvider.get());
  }

  public static ResultFactory create(AppModule module,
      Provider<AppInitializer> appInitializerProvider) {
    return new ResultFactory(module, appInitializerProvider);
  }

  public static AppInitializationManager provideResult(AppModule module, AppInitializer appInitializer) {
    return Preconditions.checkNotNullFromProvides(module.providesAppInitializationManager(appInitializer));
  }
}
