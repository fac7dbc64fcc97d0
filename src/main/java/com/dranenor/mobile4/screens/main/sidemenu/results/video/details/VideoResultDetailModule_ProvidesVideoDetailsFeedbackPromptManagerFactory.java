/*
 * Supplies the FeedbackPromptManager for the video result details screen by calling
 * VideoResultDetailModule.providesVideoDetailsFeedbackPromptManager, which takes no dependencies.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details;

import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoResultDetailModule_ProvidesVideoDetailsFeedbackPromptManagerFactory implements Factory<FeedbackPromptManager> {
  private final VideoResultDetailModule module;

  public VideoResultDetailModule_ProvidesVideoDetailsFeedbackPromptManagerFactory(
      VideoResultDetailModule module) {
    this.module = module;
  }

  @Override
  public FeedbackPromptManager get() {
    // Nothing is cached here, so every get() calls the module method again. A null return makes
    // checkNotNull throw NullPointerException with the given message.
    return Preconditions.checkNotNull(module.providesVideoDetailsFeedbackPromptManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoResultDetailModule_ProvidesVideoDetailsFeedbackPromptManagerFactory create(
      VideoResultDetailModule module) {
    return new VideoResultDetailModule_ProvidesVideoDetailsFeedbackPromptManagerFactory(module);
  }

  /**
   * Performs the same null-checked call as get(), for callers that hold the module instance
   * directly.
   */
  public static FeedbackPromptManager providesVideoDetailsFeedbackPromptManager(
      VideoResultDetailModule instance) {
    return Preconditions.checkNotNull(instance.providesVideoDetailsFeedbackPromptManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
