/*
 * Builds VideoPrefs on top of a SettingsDb by passing it to AppModule.providesVideoPrefs. The
 * SettingsDb is resolved on each get, and the non-null result is not cached here.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.video.VideoPrefs;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesVideoPrefsFactory implements Factory<VideoPrefs> {
  private final AppModule module;

  /**
   * Supplies the SettingsDb that the module method receives as its settings argument.
   */
  private final Provider<SettingsDb> settingsProvider;

  public AppModule_ProvidesVideoPrefsFactory(AppModule module,
      Provider<SettingsDb> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public VideoPrefs get() {
    return providesVideoPrefs(module, settingsProvider.get());
  }

  public static AppModule_ProvidesVideoPrefsFactory create(AppModule module,
      Provider<SettingsDb> settingsProvider) {
    return new AppModule_ProvidesVideoPrefsFactory(module, settingsProvider);
  }

  public static VideoPrefs providesVideoPrefs(AppModule instance, SettingsDb settings) {
    // Throws NullPointerException if the module returns null VideoPrefs.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoPrefs(settings));
  }
}
