package com.dranenor.mobile4.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies AppInitResult from AppModule.provideAppInitResult. The constructor only stores
 * references, so creating this factory triggers nothing.
 */
public final class ResultFactory implements Factory<AppInitResult> {
  private final AppModule module;

  private final Provider<AppInitializer> appInitializerProvider;

  private ResultFactory(AppModule module, Provider<AppInitializer> appInitializerProvider) {
    this.module = module;
    this.appInitializerProvider = appInitializerProvider;
  }

  @Override
  public AppInitResult get() {
    return provideResult(module, appInitializerProvider.get());
  }

  public static ResultFactory create(AppModule module,
      Provider<AppInitializer> appInitializerProvider) {
    return new ResultFactory(module, appInitializerProvider);
  }

  public static AppInitResult provideResult(AppModule module, AppInitializer appInitializer) {
    return Preconditions.checkNotNullFromProvides(module.provideAppInitResult(appInitializer));
  }
}
