/*
 * Supplies a VideoNavigator by passing a VideoTestHarness from its provider to
 * MainViewActivityModule and rejecting a null result. Its output type is the one consumed by the
 * video navigation adapter factory.
 */
package com.dranenor.mobile4.screens.main;

import com.dranenor.mobile4.screens.main.navigation.video.VideoNavigator;
import com.dranenor.speedtest.video.VideoTestHarness;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainViewActivityModule_ProvidesVideoNavigatorFactory implements Factory<VideoNavigator> {
  private final MainViewActivityModule module;

  private final Provider<VideoTestHarness> videoTestHarnessProvider;

  public MainViewActivityModule_ProvidesVideoNavigatorFactory(MainViewActivityModule module,
      Provider<VideoTestHarness> videoTestHarnessProvider) {
    this.module = module;
    this.videoTestHarnessProvider = videoTestHarnessProvider;
  }

  @Override
  public VideoNavigator get() {
    // The harness is fetched on every call and nothing is cached, so each get() yields whatever
    // the module builds anew.
    return providesVideoNavigator(module, videoTestHarnessProvider.get());
  }

  public static MainViewActivityModule_ProvidesVideoNavigatorFactory create(
      MainViewActivityModule module, Provider<VideoTestHarness> videoTestHarnessProvider) {
    return new MainViewActivityModule_ProvidesVideoNavigatorFactory(module, videoTestHarnessProvider);
  }

  public static VideoNavigator providesVideoNavigator(MainViewActivityModule instance,
      VideoTestHarness videoTestHarness) {
    // A null navigator from the module throws a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoNavigator(videoTestHarness));
  }
}
