package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.prompt.data.PromptData;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds PromptData from the SettingsDb supplied by its provider, calling the module each time
 * get() runs.
 */
public final class PromptDataFactory implements Factory<PromptData> {
  private final CoverageMapModule module;

  private final Provider<SettingsDb> engineProvider;

  private PromptDataFactory(CoverageMapModule module, Provider<SettingsDb> engineProvider) {
    this.module = module;
    this.engineProvider = engineProvider;
  }

  @Override
  public PromptData get() {
    return proxyProvidePromptData(module, engineProvider.get());
  }

  public static PromptDataFactory create(CoverageMapModule module,
      Provider<SettingsDb> engineProvider) {
    return new PromptDataFactory(module, engineProvider);
  }

  public static PromptData proxyProvidePromptData(CoverageMapModule instance, SettingsDb engine) {
    // Throws NullPointerException if provideSettingsDataSource returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsDataSource(engine));
  }
}
