package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.EngineState;
import com.dranenor.speedtestengine.reporting.ConfigFallbackResolver;
import com.dranenor.speedtestengine.reporting.PartialFailedSettings;

/**
 * Builds ConfigFallbackResolver through provideConfigFallbackResolver from EngineState and
 * PartialFailedSettings, with reporterProvider supplying the PartialFailedSettings.
 * EngineResultFactory also takes an EngineState provider.
 */
public final class ReporterFactory implements dagger.internal.Factory<ConfigFallbackResolver> {
  private final AppModule module;

  private final dagger.internal.Provider<EngineState> engineProvider;

  private final dagger.internal.Provider<PartialFailedSettings> reporterProvider;

  private ReporterFactory(AppModule module, dagger.internal.Provider<EngineState> engineProvider,
      dagger.internal.Provider<PartialFailedSettings> reporterProvider) {
    this.module = module;
    this.engineProvider = engineProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public ConfigFallbackResolver get() {
    // EngineState is fetched before PartialFailedSettings, and both are asked again on every
    // get().
    return proxyReporter(module, this.engineProvider.get(), this.reporterProvider.get());
  }

  public static ReporterFactory create(AppModule module,
      dagger.internal.Provider<EngineState> engineProvider,
      dagger.internal.Provider<PartialFailedSettings> reporterProvider) {
    return new ReporterFactory(module, engineProvider, reporterProvider);
  }

  public static ConfigFallbackResolver proxyReporter(AppModule instance, EngineState engine,
      PartialFailedSettings reporter) {
    // A null resolver throws NullPointerException instead of being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideConfigFallbackResolver(engine, reporter));
  }
}
