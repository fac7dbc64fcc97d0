/*
 * Provides a ContextualIndicatorsConfigProvider by calling AppModule's argument-free
 * providesContextualIndicatorsConfigProvider each time get is invoked.
 */
package com.dranenor.mobile4.app;

import com.dranenor.contextualindicators.ContextualIndicatorsConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesContextualIndicatorsConfigProviderFactory implements Factory<ContextualIndicatorsConfigProvider> {
  private final AppModule module;

  public AppModule_ProvidesContextualIndicatorsConfigProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ContextualIndicatorsConfigProvider get() {
    return providesContextualIndicatorsConfigProvider(module);
  }

  public static AppModule_ProvidesContextualIndicatorsConfigProviderFactory create(AppModule module) {
    return new AppModule_ProvidesContextualIndicatorsConfigProviderFactory(module);
  }

  /**
   * The module result passes through checkNotNullFromProvides, so a null return throws
   * NullPointerException instead of reaching the code that asked for the config provider.
   */
  public static ContextualIndicatorsConfigProvider providesContextualIndicatorsConfigProvider(
      AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesContextualIndicatorsConfigProvider());
  }
}
