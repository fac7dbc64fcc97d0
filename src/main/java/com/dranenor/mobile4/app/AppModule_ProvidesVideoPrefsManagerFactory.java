/*
 * Wraps VideoPrefs in a VideoPrefsManager through AppModule.providesVideoPrefsManager. The
 * VideoPrefs come from a provider read on each get, and the result must pass a non-null check.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.VideoPrefsManager;
import com.dranenor.mobile4.screens.main.video.VideoPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesVideoPrefsManagerFactory implements Factory<VideoPrefsManager> {
  private final AppModule module;

  private final Provider<VideoPrefs> videoPrefsProvider;

  public AppModule_ProvidesVideoPrefsManagerFactory(AppModule module,
      Provider<VideoPrefs> videoPrefsProvider) {
    this.module = module;
    this.videoPrefsProvider = videoPrefsProvider;
  }

  @Override
  public VideoPrefsManager get() {
    // Its input is VideoPrefs, the type that AppModule_ProvidesVideoPrefsFactory produces from a
    // SettingsDb.
    return providesVideoPrefsManager(module, videoPrefsProvider.get());
  }

  public static AppModule_ProvidesVideoPrefsManagerFactory create(AppModule module,
      Provider<VideoPrefs> videoPrefsProvider) {
    return new AppModule_ProvidesVideoPrefsManagerFactory(module, videoPrefsProvider);
  }

  public static VideoPrefsManager providesVideoPrefsManager(AppModule instance,
      VideoPrefs videoPrefs) {
    // A null manager from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoPrefsManager(videoPrefs));
  }
}
