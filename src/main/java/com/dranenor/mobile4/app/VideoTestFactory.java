/*
 * Supplies a VideoAnalyticsManager by passing a Context and a VideoConfigProvider to
 * AppModule.providesVideoAnalyticsManager. VideoConfigProvider is the type that
 * VideoSettingsFactory in this package produces.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.video.VideoConfigProvider;
import com.dranenor.speedtest.video.VideoAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies a VideoAnalyticsManager through AppModule. Both providers are queried again on every get(),
 * so this class itself never reuses an instance.
 */
public final class VideoTestFactory implements Factory<VideoAnalyticsManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * videoSettingsProvider yields the VideoConfigProvider, the second module argument.
   */
  private final Provider<VideoConfigProvider> videoSettingsProvider;

  private VideoTestFactory(AppModule module, Provider<Context> contextProvider,
      Provider<VideoConfigProvider> videoSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.videoSettingsProvider = videoSettingsProvider;
  }

  @Override
  public VideoAnalyticsManager get() {
    // The Context is fetched first, then the config provider.
    return provideVideoTest(module, contextProvider.get(), videoSettingsProvider.get());
  }

  public static VideoTestFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<VideoConfigProvider> videoSettingsProvider) {
    return new VideoTestFactory(module, contextProvider, videoSettingsProvider);
  }

  public static VideoAnalyticsManager provideVideoTest(AppModule instance, Context c, VideoConfigProvider cfg) {
    // A null manager from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoAnalyticsManager(c, cfg));
  }
}
