/*
 * Supplies VideoPrefs that AppModule.providesVideoPrefs derives from a SettingsDb, going through
 * the static provideVideoScreen.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.video.VideoPrefs;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a VideoPrefs from SettingsDb through AppModule. The settings are fetched on
 * every get().
 */
public final class VideoScreenFactory implements Factory<VideoPrefs> {
  private final AppModule module;

  /**
   * videoProvider yields the SettingsDb input.
   */
  private final Provider<SettingsDb> videoProvider;

  private VideoScreenFactory(AppModule module, Provider<SettingsDb> videoProvider) {
    this.module = module;
    this.videoProvider = videoProvider;
  }

  @Override
  public VideoPrefs get() {
    return provideVideoScreen(module, videoProvider.get());
  }

  public static VideoScreenFactory create(AppModule module,
      Provider<SettingsDb> videoProvider) {
    // Only stores its arguments; the SettingsDb is requested on get().
    return new VideoScreenFactory(module, videoProvider);
  }

  public static VideoPrefs provideVideoScreen(AppModule instance,
      SettingsDb settings) {
    // A null VideoPrefs from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoPrefs(settings));
  }
}
