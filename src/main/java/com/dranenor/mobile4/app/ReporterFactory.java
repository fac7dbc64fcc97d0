/*
 * Produces a ConfigFallbackResolver by handing a FailedPartialConfigProvider and a
 * PartialFailedConfigStorage to AppModule.provideConfigFallbackResolver. create and the private
 * constructor keep the module and both providers. get resolves them and defers to the static
 * proxy, which calls the module and rejects null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.FailedPartialConfigProvider;
import com.dranenor.speedtestengine.reporting.ConfigFallbackResolver;
import com.dranenor.speedtestengine.reporting.PartialFailedConfigStorage;

/**
 * Builds ConfigFallbackResolver through provideConfigFallbackResolver from FailedPartialConfigProvider and
 * PartialFailedConfigStorage, with reporterProvider supplying the PartialFailedConfigStorage.
 * EngineResultFactory also takes an FailedPartialConfigProvider provider.
 */
public final class ReporterFactory implements dagger.internal.Factory<ConfigFallbackResolver> {
  private final AppModule module;

  /**
   * Despite the field name, this provides the FailedPartialConfigProvider, the module's first
   * argument.
   */
  private final dagger.internal.Provider<FailedPartialConfigProvider> engineProvider;

  private final dagger.internal.Provider<PartialFailedConfigStorage> reporterProvider;

  /**
   * The two provider types have near-mirrored names but are distinct, so swapping them here or in
   * create fails to compile instead of misrouting.
   */
  private ReporterFactory(AppModule module, dagger.internal.Provider<FailedPartialConfigProvider> engineProvider,
      dagger.internal.Provider<PartialFailedConfigStorage> reporterProvider) {
    this.module = module;
    this.engineProvider = engineProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public ConfigFallbackResolver get() {
    // FailedPartialConfigProvider is fetched before PartialFailedConfigStorage, and both are asked again on every
    // get().
    return proxyReporter(module, this.engineProvider.get(), this.reporterProvider.get());
  }

  public static ReporterFactory create(AppModule module,
      dagger.internal.Provider<FailedPartialConfigProvider> engineProvider,
      dagger.internal.Provider<PartialFailedConfigStorage> reporterProvider) {
    return new ReporterFactory(module, engineProvider, reporterProvider);
  }

  public static ConfigFallbackResolver proxyReporter(AppModule instance, FailedPartialConfigProvider engine,
      PartialFailedConfigStorage reporter) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideConfigFallbackResolver(engine, reporter));
  }
}
