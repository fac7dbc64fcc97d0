/*
 * Supplies a VideoTabEnticementController built by AppModule.provideVideoTabEnticementController
 * from VideoPrefs. get() resolves the VideoPrefs and defers to the static provideMainScreen.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.VideoTabEnticementController;
import com.dranenor.mobile4.screens.main.video.VideoPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a VideoTabEnticementController from a VideoPrefs through AppModule. The
 * interactor is fetched anew on each get().
 */
public final class MainScreenFactory implements Factory<VideoTabEnticementController> {
  private final AppModule module;

  /**
   * videoProvider yields the VideoPrefs input, the only dependency fetched per call.
   */
  private final Provider<VideoPrefs> videoProvider;

  private MainScreenFactory(AppModule module, Provider<VideoPrefs> videoProvider) {
    this.module = module;
    this.videoProvider = videoProvider;
  }

  @Override
  public VideoTabEnticementController get() {
    return provideMainScreen(module, videoProvider.get());
  }

  public static MainScreenFactory create(AppModule module,
      Provider<VideoPrefs> videoProvider) {
    // Only stores its arguments; nothing is built until get().
    return new MainScreenFactory(module, videoProvider);
  }

  public static VideoTabEnticementController provideMainScreen(AppModule instance,
      VideoPrefs video) {
    // A null controller from the module triggers NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoTabEnticementController(video));
  }
}
