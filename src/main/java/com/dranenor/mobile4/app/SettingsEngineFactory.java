/*
 * Dagger factory for the ConfigSource binding: get takes an O2NetworkService and a
 * SettingsProcessor from raw providers and builds the source through
 * AppModule.providesConfigDataSource, failing with NullPointerException if the module returns
 * null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.network.O2NetworkService;
import com.dranenor.speedtestengine.ConfigSource;
import com.dranenor.speedtestengine.settings.SettingsProcessor;

public final class SettingsEngineFactory implements dagger.internal.Factory {
  private final AppModule module;

  /**
   * Its value must be an O2NetworkService, the type get casts it to and passes as ratingApi.
   */
  private final dagger.internal.Provider ratingApiProvider;

  private final dagger.internal.Provider settingsProcessorProvider;

  private SettingsEngineFactory(AppModule module, dagger.internal.Provider ratingApiProvider,
      dagger.internal.Provider settingsProcessorProvider) {
    this.module = module;
    this.ratingApiProvider = ratingApiProvider;
    this.settingsProcessorProvider = settingsProcessorProvider;
  }

  @Override
  public ConfigSource get() {
    // No caching: each call runs both providers and the module once more.
    return proxyProvideConfigSource(module, (O2NetworkService) ratingApiProvider.get(), (SettingsProcessor) settingsProcessorProvider.get());
  }

  public static SettingsEngineFactory create(AppModule module, dagger.internal.Provider ratingApiProvider,
      dagger.internal.Provider settingsProcessorProvider) {
    // The constructor is private, so instances come only from create.
    return new SettingsEngineFactory(module, ratingApiProvider, settingsProcessorProvider);
  }

  public static ConfigSource proxyProvideConfigSource(AppModule instance, O2NetworkService ratingApi,
      SettingsProcessor settingsProcessor) {
    return (ConfigSource) dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesConfigDataSource(ratingApi, settingsProcessor));
  }
}
