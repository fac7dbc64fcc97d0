package com.dranenor.mobile4.screens.main.video.test;

import com.dranenor.speedtest.video.VideoTestHarness;

import dagger.internal.e;
import dagger.internal.f;

/**
 * Turns the VideoTestHarness into VideoTestCallbacks via provideVideoTestSettings, and the
 * fragment stores it as videoTestEndAnimationListener. Each get() reads the harness provider
 * again.
 */
public final class ProvideCallbacksFactory implements dagger.internal.c<VideoTestCallbacks> {
  private final VideoTestModule module;

  private final f<VideoTestHarness> videoModelProvider;

  private ProvideCallbacksFactory(VideoTestModule module,
                                  f<VideoTestHarness> videoModelProvider) {
    this.module = module;
    this.videoModelProvider = videoModelProvider;
  }

  @Override
  public VideoTestCallbacks get() {
    return provideCallbacks(module, videoModelProvider.get());
  }

  public static ProvideCallbacksFactory create(VideoTestModule module,
      f<VideoTestHarness> videoModelProvider) {
    return new ProvideCallbacksFactory(module, videoModelProvider);
  }

  public static VideoTestCallbacks provideCallbacks(VideoTestModule instance,
      VideoTestHarness videoModel) {
    return e.e(instance.provideVideoTestSettings(videoModel));
  }
}
