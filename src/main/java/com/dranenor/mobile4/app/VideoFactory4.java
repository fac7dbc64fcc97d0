/*
 * Supplies the VideoTestHarness, the type that VideoTestFactory3 and VideoTestScreenFactory take
 * as input. It is built by AppModule.providesHarness from a VideoConfigProvider.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.video.VideoConfigProvider;
import com.dranenor.speedtest.video.VideoTestHarness;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoFactory4 implements Factory<VideoTestHarness> {
  private final AppModule module;

  private final Provider<VideoConfigProvider> configProvider;

  private VideoFactory4(AppModule module, Provider<VideoConfigProvider> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  /**
   * Resolves the VideoConfigProvider on each call. Whether both video factories receive one
   * harness depends on how this factory's output is scoped elsewhere.
   */
  @Override
  public VideoTestHarness get() {
    return provideVideo(module, configProvider.get());
  }

  public static VideoFactory4 create(AppModule module, Provider<VideoConfigProvider> configProvider) {
    return new VideoFactory4(module, configProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static VideoTestHarness provideVideo(AppModule instance, VideoConfigProvider config) {
    return Preconditions.checkNotNullFromProvides(instance.providesHarness(config));
  }
}
