package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.ConfigurationProvider;

/**
 * Builds ReactiveConfigManager through provideConfigRefetcher. Both inputs come from ConfigurationProvider: the
 * state itself and its nested EngineSettings type, each through its own provider.
 */
public final class EngineResultFactory implements dagger.internal.Factory<ReactiveConfigManager> {
  private final AppModule module;

  private final dagger.internal.Provider<ConfigurationProvider> engineProvider;

  private final dagger.internal.Provider<ConfigurationProvider.ConfigRefetchSentinel> engineCallbackProvider;

  private EngineResultFactory(AppModule module, dagger.internal.Provider<ConfigurationProvider> engineProvider,
      dagger.internal.Provider<ConfigurationProvider.ConfigRefetchSentinel> engineCallbackProvider) {
    this.module = module;
    this.engineProvider = engineProvider;
    this.engineCallbackProvider = engineCallbackProvider;
  }

  @Override
  public ReactiveConfigManager get() {
    // The ConfigurationProvider provider is asked first, then the settings provider, both on every get().
    return proxyEngineResult(module, this.engineProvider.get(), this.engineCallbackProvider.get());
  }

  public static EngineResultFactory create(AppModule module,
      dagger.internal.Provider<ConfigurationProvider> engineProvider,
      dagger.internal.Provider<ConfigurationProvider.ConfigRefetchSentinel> engineCallbackProvider) {
    return new EngineResultFactory(module, engineProvider, engineCallbackProvider);
  }

  public static ReactiveConfigManager proxyEngineResult(AppModule instance, ConfigurationProvider engine,
      ConfigurationProvider.ConfigRefetchSentinel engineCallback) {
    // A null refetcher throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesReactiveConfigManager(engine, engineCallback));
  }
}
