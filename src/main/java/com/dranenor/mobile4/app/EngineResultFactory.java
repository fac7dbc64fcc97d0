package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.EngineState;

/**
 * Builds ConfigRefetcher through provideConfigRefetcher. Both inputs come from EngineState: the
 * state itself and its nested EngineSettings type, each through its own provider.
 */
public final class EngineResultFactory implements dagger.internal.Factory<ConfigRefetcher> {
  private final AppModule module;

  private final dagger.internal.Provider<EngineState> engineProvider;

  private final dagger.internal.Provider<EngineState.EngineSettings> engineCallbackProvider;

  private EngineResultFactory(AppModule module, dagger.internal.Provider<EngineState> engineProvider,
      dagger.internal.Provider<EngineState.EngineSettings> engineCallbackProvider) {
    this.module = module;
    this.engineProvider = engineProvider;
    this.engineCallbackProvider = engineCallbackProvider;
  }

  @Override
  public ConfigRefetcher get() {
    // The EngineState provider is asked first, then the settings provider, both on every get().
    return proxyEngineResult(module, this.engineProvider.get(), this.engineCallbackProvider.get());
  }

  public static EngineResultFactory create(AppModule module,
      dagger.internal.Provider<EngineState> engineProvider,
      dagger.internal.Provider<EngineState.EngineSettings> engineCallbackProvider) {
    return new EngineResultFactory(module, engineProvider, engineCallbackProvider);
  }

  public static ConfigRefetcher proxyEngineResult(AppModule instance, EngineState engine,
      EngineState.EngineSettings engineCallback) {
    // A null refetcher throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideConfigRefetcher(engine, engineCallback));
  }
}
