/*
 * Supplies a UserVideoTestErrorCoordinator that AppModule builds from an Android Context, the
 * video test harness, a feedback prompt manager and video analytics. get resolves the four
 * providers in that order on every call and casts each value. It then passes them to the static
 * helper, which calls providesVideoTestUiStateReducer and throws if that returns null.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.screens.main.video.test.UserVideoTestErrorCoordinator;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.video.VideoAnalyticsManager;
import com.dranenor.speedtest.video.VideoTestHarness;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesVideoTestUiStateReducerFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  private final Provider videoTestHarnessProvider;

  /**
   * Cast to FeedbackPromptManager, the type the video-test prompt manager factory in this package
   * supplies, so that factory's output can feed this one.
   */
  private final Provider feedbackPromptManagerProvider;

  private final Provider videoAnalyticsManagerProvider;

  public AppModule_ProvidesVideoTestUiStateReducerFactory(AppModule module, Provider context,
      Provider videoTestHarness, Provider feedbackPrompt, Provider videoAnalytics) {
    this.module = module;
    this.contextProvider = context;
    this.videoTestHarnessProvider = videoTestHarness;
    this.feedbackPromptManagerProvider = feedbackPrompt;
    this.videoAnalyticsManagerProvider = videoAnalytics;
  }

  public static AppModule_ProvidesVideoTestUiStateReducerFactory create(AppModule module,
      Provider context, Provider videoTestHarness, Provider feedbackPrompt, Provider videoAnalytics) {
    return new AppModule_ProvidesVideoTestUiStateReducerFactory(module, context, videoTestHarness, feedbackPrompt, videoAnalytics);
  }

  /**
   * What this helper returns is a UserVideoTestErrorCoordinator, the same type the autoplayer
   * factory consumes as one of its inputs.
   */
  public static UserVideoTestErrorCoordinator providesVideoTestUiStateReducer(AppModule instance,
      Context context, VideoTestHarness videoTestHarness, FeedbackPromptManager feedbackPrompt,
      VideoAnalyticsManager videoAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.providesVideoTestUiStateReducer(context, videoTestHarness, feedbackPrompt, videoAnalytics));
  }

  @Override
  public UserVideoTestErrorCoordinator get() {
    return providesVideoTestUiStateReducer(module, (Context) contextProvider.get(), (VideoTestHarness) videoTestHarnessProvider.get(), (FeedbackPromptManager) feedbackPromptManagerProvider.get(), (VideoAnalyticsManager) videoAnalyticsManagerProvider.get());
  }
}
