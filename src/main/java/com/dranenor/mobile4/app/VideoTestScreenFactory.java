/*
 * Produces a UserVideoTestErrorCoordinator through AppModule.providesVideoTestUiStateReducer from
 * a Context, a VideoTestHarness, a FeedbackPromptManager and a VideoAnalyticsManager, all resolved
 * on each get. The harness has the same type that VideoFactory4 builds.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.screens.main.video.test.UserVideoTestErrorCoordinator;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.video.VideoTestHarness;
import com.dranenor.speedtest.video.VideoAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoTestScreenFactory implements Factory<UserVideoTestErrorCoordinator> {
  private final AppModule module;

  /**
   * Supplies the Context passed first.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the VideoTestHarness passed second.
   */
  private final Provider<VideoTestHarness> harnessProvider;

  /**
   * Supplies the FeedbackPromptManager passed third, under the name userPrompt.
   */
  private final Provider<FeedbackPromptManager> userPromptProvider;

  /**
   * Supplies the VideoAnalyticsManager passed last, under the name video.
   */
  private final Provider<VideoAnalyticsManager> videoProvider;

  private VideoTestScreenFactory(AppModule module, Provider<Context> contextProvider,
      Provider<VideoTestHarness> harnessProvider, Provider<FeedbackPromptManager> userPromptProvider,
      Provider<VideoAnalyticsManager> videoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.harnessProvider = harnessProvider;
    this.userPromptProvider = userPromptProvider;
    this.videoProvider = videoProvider;
  }

  /**
   * Resolves the four inputs left to right and calls the module each time. Nothing is cached, so
   * every call may yield a new coordinator.
   */
  @Override
  public UserVideoTestErrorCoordinator get() {
    return provideVideoTestScreen(module, contextProvider.get(), harnessProvider.get(), userPromptProvider.get(), videoProvider.get());
  }

  public static VideoTestScreenFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<VideoTestHarness> harnessProvider, Provider<FeedbackPromptManager> userPromptProvider,
      Provider<VideoAnalyticsManager> videoProvider) {
    return new VideoTestScreenFactory(module, contextProvider, harnessProvider, userPromptProvider, videoProvider);
  }

  /**
   * The module method called is providesVideoTestUiStateReducer. Its result is returned unchanged,
   * or NullPointerException is thrown if it is null.
   */
  public static UserVideoTestErrorCoordinator provideVideoTestScreen(AppModule instance,
      Context context, VideoTestHarness harness, FeedbackPromptManager userPrompt,
      VideoAnalyticsManager video) {
    return Preconditions.checkNotNullFromProvides(instance.providesVideoTestUiStateReducer(context, harness, userPrompt, video));
  }
}
