/*
 * Reads a SettingsDb from its provider and passes it to the module to produce the prompt data
 * source, keeping nothing between calls.
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.prompt.data.ConsumerMapsPromptDataSource;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds ConsumerMapsPromptDataSource from the SettingsDb supplied by its provider, calling the module each time
 * get() runs.
 */
public final class PromptDataFactory implements Factory<ConsumerMapsPromptDataSource> {
  private final MapsModule module;

  /**
   * In DaggerMapsComponent this is an uncached AppComponent adapter over settingsDb().
   */
  private final Provider<SettingsDb> engineProvider;

  private PromptDataFactory(MapsModule module, Provider<SettingsDb> engineProvider) {
    this.module = module;
    this.engineProvider = engineProvider;
  }

  @Override
  public ConsumerMapsPromptDataSource get() {
    // SettingsDb is read first; if its provider throws, the module is not called.
    return proxyProvidePromptData(module, engineProvider.get());
  }

  public static PromptDataFactory create(MapsModule module,
      Provider<SettingsDb> engineProvider) {
    return new PromptDataFactory(module, engineProvider);
  }

  public static ConsumerMapsPromptDataSource proxyProvidePromptData(MapsModule instance, SettingsDb engine) {
    // A null data source from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesConsumerMapsPromptDataSource(engine));
  }
}
