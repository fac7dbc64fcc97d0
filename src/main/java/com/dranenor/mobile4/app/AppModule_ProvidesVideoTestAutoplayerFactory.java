/*
 * Supplies a VideoTestAutoplayer by asking AppModule to build one from a TabSelectionStateManager,
 * a UserVideoTestErrorCoordinator and a VideoPrefsManager. The component builds this factory
 * through create, which stores three raw providers. Each get resolves the providers left to right,
 * casts their values, and hands them to the static helper, which calls the module and rejects a
 * null result. The factory keeps no instance, so every get asks the module again.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.VideoPrefsManager;
import com.dranenor.mobile4.screens.main.video.test.UserVideoTestErrorCoordinator;
import com.dranenor.speedtest.app.TabSelectionStateManager;
import com.dranenor.speedtest.video.VideoTestAutoplayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesVideoTestAutoplayerFactory implements Factory {
  private final AppModule module;

  /**
   * Raw Provider whose value get casts to TabSelectionStateManager. A value of any other type
   * fails with ClassCastException when get runs, not when the factory is constructed.
   */
  private final Provider managerProvider;

  private final Provider userVideoTestErrorCoordinatorProvider;

  private final Provider videoPrefsManagerProvider;

  public AppModule_ProvidesVideoTestAutoplayerFactory(AppModule module, Provider manager, Provider userError, Provider videoPrefs) {
    this.module = module;
    this.managerProvider = manager;
    this.userVideoTestErrorCoordinatorProvider = userError;
    this.videoPrefsManagerProvider = videoPrefs;
  }

  public static AppModule_ProvidesVideoTestAutoplayerFactory create(AppModule module, Provider manager, Provider userError, Provider videoPrefs) {
    return new AppModule_ProvidesVideoTestAutoplayerFactory(module, manager, userError, videoPrefs);
  }

  public static VideoTestAutoplayer providesVideoTestAutoplayer(AppModule instance, TabSelectionStateManager manager, UserVideoTestErrorCoordinator userError, VideoPrefsManager videoPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.providesVideoTestAutoplayer(manager, userError, videoPrefs));
  }

  @Override
  public VideoTestAutoplayer get() {
    return providesVideoTestAutoplayer(module, (TabSelectionStateManager) managerProvider.get(), (UserVideoTestErrorCoordinator) userVideoTestErrorCoordinatorProvider.get(), (VideoPrefsManager) videoPrefsManagerProvider.get());
  }
}
