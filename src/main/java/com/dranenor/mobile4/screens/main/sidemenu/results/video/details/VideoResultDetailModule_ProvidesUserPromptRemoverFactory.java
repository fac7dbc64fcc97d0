/*
 * Supplies a ResultsPrompFeedHandler to Dagger by having
 * VideoResultDetailModule.providesUserPromptRemover build one from a
 * UserConfirmationPromptManager, a FeedbackPromptManager and a RemovableUserPromptFeed. The
 * instance method get() asks each dependency's Provider for a value at call time. The static
 * providesUserPromptRemover takes instances the caller already holds. Both paths reject a null
 * result from the module.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details;

import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPrompFeedHandler;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoResultDetailModule_ProvidesUserPromptRemoverFactory implements Factory<ResultsPrompFeedHandler> {
  /**
   * The module's provides method does the actual construction. The factory keeps no other state
   * and caches nothing, so every get() call goes back to the module.
   */
  private final VideoResultDetailModule module;

  private final Provider<UserConfirmationPromptManager> userAcknowledgePromptProvider;

  private final Provider<FeedbackPromptManager> feedbackPromptManagerProvider;

  private final Provider<RemovableUserPromptFeed> removableUserPromptFeedProvider;

  public VideoResultDetailModule_ProvidesUserPromptRemoverFactory(VideoResultDetailModule module,
      Provider<UserConfirmationPromptManager> userAcknowledgePromptProvider,
      Provider<FeedbackPromptManager> feedbackPromptManagerProvider,
      Provider<RemovableUserPromptFeed> removableUserPromptFeedProvider) {
    this.module = module;
    this.userAcknowledgePromptProvider = userAcknowledgePromptProvider;
    this.feedbackPromptManagerProvider = feedbackPromptManagerProvider;
    this.removableUserPromptFeedProvider = removableUserPromptFeedProvider;
  }

  @Override
  public ResultsPrompFeedHandler get() {
    // The three Provider.get() calls run left to right before the module method, so an exception
    // from an earlier Provider means the later ones are never asked. If the module returns null,
    // checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesUserPromptRemover(userAcknowledgePromptProvider.get(), feedbackPromptManagerProvider.get(), removableUserPromptFeedProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoResultDetailModule_ProvidesUserPromptRemoverFactory create(VideoResultDetailModule module,
      Provider<UserConfirmationPromptManager> userAcknowledgePromptProvider,
      Provider<FeedbackPromptManager> feedbackPromptManagerProvider,
      Provider<RemovableUserPromptFeed> removableUserPromptFeedProvider) {
    return new VideoResultDetailModule_ProvidesUserPromptRemoverFactory(module, userAcknowledgePromptProvider, feedbackPromptManagerProvider, removableUserPromptFeedProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies skip the Providers while keeping the
   * same null check as get().
   */
  public static ResultsPrompFeedHandler providesUserPromptRemover(VideoResultDetailModule instance,
      UserConfirmationPromptManager userAcknowledgePrompt,
      FeedbackPromptManager feedbackPromptManager,
      RemovableUserPromptFeed userPromptFeed) {
    return Preconditions.checkNotNull(
        instance.providesUserPromptRemover(userAcknowledgePrompt, feedbackPromptManager, userPromptFeed), "Cannot return null from a non-@Nullable @Provides method");
  }
}
