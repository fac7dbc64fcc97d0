/*
 * Creates a VideoAnalyticsManager from an Android Context and a VideoConfigProvider through
 * AppModule.providesVideoAnalyticsManager. Both inputs are kept as providers and resolved on each
 * get, the Context first. The result is checked for null and not stored, so repeat calls repeat
 * the module call.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.video.VideoAnalyticsManager;
import com.dranenor.speedtest.video.VideoConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesVideoAnalyticsManagerFactory implements Factory<VideoAnalyticsManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * A Provider wrapping a VideoConfigProvider; get calls its get method to pass the inner config
   * provider to the module.
   */
  private final Provider<VideoConfigProvider> videoConfigProvider;

  public AppModule_ProvidesVideoAnalyticsManagerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<VideoConfigProvider> videoConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.videoConfigProvider = videoConfigProvider;
  }

  @Override
  public VideoAnalyticsManager get() {
    return providesVideoAnalyticsManager(module, contextProvider.get(), videoConfigProvider.get());
  }

  public static AppModule_ProvidesVideoAnalyticsManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<VideoConfigProvider> videoConfigProvider) {
    return new AppModule_ProvidesVideoAnalyticsManagerFactory(module, contextProvider, videoConfigProvider);
  }

  public static VideoAnalyticsManager providesVideoAnalyticsManager(AppModule instance,
      Context context, VideoConfigProvider videoConfigProvider) {
    // Rejects a null manager with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoAnalyticsManager(context, videoConfigProvider));
  }
}
