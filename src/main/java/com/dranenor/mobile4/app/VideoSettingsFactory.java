/*
 * Supplies a VideoConfigProvider that AppModule.providesVideoConfigProvider builds from a
 * ConfigurationManager. get() resolves the manager and calls the static provideVideoSettings.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.video.VideoConfigProvider;
import com.dranenor.speedtestengine.ConfigurationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Derives VideoConfigProvider from a ConfigurationManager through AppModule. The manager is fetched
 * again on every get().
 */
public final class VideoSettingsFactory implements Factory<VideoConfigProvider> {
  private final AppModule module;

  /**
   * settingsProvider yields the ConfigurationManager input.
   */
  private final Provider<ConfigurationManager> settingsProvider;

  private VideoSettingsFactory(AppModule module,
      Provider<ConfigurationManager> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public VideoConfigProvider get() {
    return provideVideoSettings(module, settingsProvider.get());
  }

  public static VideoSettingsFactory create(AppModule module,
      Provider<ConfigurationManager> settingsProvider) {
    // Stores the module and provider only; no manager is fetched here.
    return new VideoSettingsFactory(module, settingsProvider);
  }

  public static VideoConfigProvider provideVideoSettings(AppModule instance,
      ConfigurationManager cfg) {
    // A null result is turned into a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoConfigProvider(cfg));
  }
}
