/*
 * Dagger factory that builds a VideoTestViewContainer from a VideoTestHarness through the static
 * provideSource and the module's provideHarnessEngine. get() neither caches nor checks its input.
 * In the component it sits behind DoubleCheck, so the container is built once per component.
 */
package com.dranenor.mobile4.screens.main.video.test;

import com.dranenor.speedtest.video.VideoTestViewContainer;
import com.dranenor.speedtest.video.VideoTestHarness;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Turns the VideoTestHarness into a VideoTestViewContainer via provideHarnessEngine. The fragment stores the
 * result in videoTestViewContainer. Each get() reads the harness provider again.
 */
public final class ProvideSourceFactory implements dagger.internal.Factory<VideoTestViewContainer> {
  private final VideoTestModule module;

  private final Provider<VideoTestHarness> videoModelProvider;

  private ProvideSourceFactory(VideoTestModule module,
                               Provider<VideoTestHarness> videoModelProvider) {
    this.module = module;
    this.videoModelProvider = videoModelProvider;
  }

  @Override
  public VideoTestViewContainer get() {
    return provideSource(module, videoModelProvider.get());
  }

  public static ProvideSourceFactory create(VideoTestModule module,
      Provider<VideoTestHarness> videoModelProvider) {
    return new ProvideSourceFactory(module, videoModelProvider);
  }

  public static VideoTestViewContainer provideSource(VideoTestModule instance,
      VideoTestHarness videoModel) {
    // Only the module's result is null-checked here, and a null throws a NullPointerException. The
    // harness argument is passed on to provideHarnessEngine as received.
    return Preconditions.checkNotNullFromProvides(instance.provideHarnessEngine(videoModel));
  }
}
