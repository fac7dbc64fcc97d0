/*
 * Builds NetworkScores through AppModule from a ContextualIndicatorsConfigProvider resolved out of
 * the injected provider. The field and the parameter share the name
 * contextualIndicatorsConfigProvider but differ in type: the field is the dependency provider, and
 * the parameter is the config provider object it yields.
 */
package com.dranenor.mobile4.app;

import com.dranenor.contextualindicators.ContextualIndicatorsConfigProvider;
import com.dranenor.contextualindicators.NetworkScores;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesNetworkScoresFactory
    implements Factory {
  private final AppModule module;

  private final Provider contextualIndicatorsConfigProvider;

  public AppModule_ProvidesNetworkScoresFactory(AppModule module,
      Provider contextualIndicatorsConfigProvider) {
    this.module = module;
    this.contextualIndicatorsConfigProvider = contextualIndicatorsConfigProvider;
  }

  public static AppModule_ProvidesNetworkScoresFactory create(AppModule module,
      Provider contextualIndicatorsConfigProvider) {
    return new AppModule_ProvidesNetworkScoresFactory(module, contextualIndicatorsConfigProvider);
  }

  public static NetworkScores providesNetworkScores(AppModule instance,
      ContextualIndicatorsConfigProvider contextualIndicatorsConfigProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkScores(contextualIndicatorsConfigProvider));
  }

  @Override
  public NetworkScores get() {
    // Each call asks the provider for the config provider again before building the scores.
    return providesNetworkScores(module, (ContextualIndicatorsConfigProvider) contextualIndicatorsConfigProvider.get());
  }
}
