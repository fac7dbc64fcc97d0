package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.video.VideoSettings;
import com.dranenor.speedtest.video.VideoTestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies a VideoTestManager through AppModule. Both providers are queried again on every get(),
 * so this class itself never reuses an instance.
 */
public final class VideoTestFactory implements Factory<VideoTestManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<VideoSettings> videoSettingsProvider;

  private VideoTestFactory(AppModule module, Provider<Context> contextProvider,
      Provider<VideoSettings> videoSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.videoSettingsProvider = videoSettingsProvider;
  }

  @Override
  public VideoTestManager get() {
    return provideVideoTest(module, contextProvider.get(), videoSettingsProvider.get());
  }

  public static VideoTestFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<VideoSettings> videoSettingsProvider) {
    return new VideoTestFactory(module, contextProvider, videoSettingsProvider);
  }

  /**
   * This static form lets callers pass ready values without providers. A null result from the
   * module becomes a NullPointerException here.
   */
  public static VideoTestManager provideVideoTest(AppModule instance, Context c, VideoSettings cfg) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoTest(c, cfg));
  }
}
