/*
 * Dagger factory that yields a VideoTestEndAnimationListener from VideoTestModule. get() takes a
 * VideoTestHarness from its provider and hands it to the static provideCallbacks, which is public
 * so it can run without a factory instance. The factory itself caches nothing; the component wraps
 * it in DoubleCheck, which keeps the first result.
 */
package com.dranenor.mobile4.screens.main.video.test;

import com.dranenor.speedtest.video.VideoTestHarness;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Turns the VideoTestHarness into VideoTestEndAnimationListener via provideVideoTestSettings, and the
 * fragment stores it as videoTestEndAnimationListener. Each get() reads the harness provider
 * again.
 */
public final class ProvideCallbacksFactory implements dagger.internal.Factory<VideoTestEndAnimationListener> {
  private final VideoTestModule module;

  private final Provider<VideoTestHarness> videoModelProvider;

  private ProvideCallbacksFactory(VideoTestModule module,
                                  Provider<VideoTestHarness> videoModelProvider) {
    this.module = module;
    this.videoModelProvider = videoModelProvider;
  }

  @Override
  public VideoTestEndAnimationListener get() {
    return provideCallbacks(module, videoModelProvider.get());
  }

  public static ProvideCallbacksFactory create(VideoTestModule module,
      Provider<VideoTestHarness> videoModelProvider) {
    return new ProvideCallbacksFactory(module, videoModelProvider);
  }

  public static VideoTestEndAnimationListener provideCallbacks(VideoTestModule instance,
      VideoTestHarness videoModel) {
    // A null from provideVideoTestSettings makes checkNotNullFromProvides throw a
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoTestSettings(videoModel));
  }
}
