/*
 * Builds the ResultsPrompFeedHandler, the value DetailsInjector stores in the fragment's
 * resultsPromptFeedHandler field, from three prompt-related dependencies. get() pulls a
 * UserConfirmationPromptManager, a FeedbackPromptManager and a RemovableUserPromptFeed from their
 * providers and hands them, in that order, to VideoResultDetailModule.providesUserPromptRemover.
 * The FeedbackPromptManager type is the one PromptFactory yields. Nothing is cached, so each get()
 * asks every provider and the module again.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details;

import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPrompFeedHandler;
import com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Field names don't follow types. listenerProvider yields the FeedbackPromptManager and dialogProvider
 * the RemovableUserPromptFeed, while promptProvider yields the router.
 */
public final class ResultsScreenFactory implements Factory<ResultsPrompFeedHandler> {
  private final VideoResultDetailModule module;

  private final Provider<UserConfirmationPromptManager> promptProvider;

  private final Provider<FeedbackPromptManager> listenerProvider;

  private final Provider<RemovableUserPromptFeed> dialogProvider;

  private ResultsScreenFactory(VideoResultDetailModule module, Provider<UserConfirmationPromptManager> promptProvider,
      Provider<FeedbackPromptManager> listenerProvider, Provider<RemovableUserPromptFeed> dialogProvider) {
    this.module = module;
    this.promptProvider = promptProvider;
    this.listenerProvider = listenerProvider;
    this.dialogProvider = dialogProvider;
  }

  public static ResultsScreenFactory create(VideoResultDetailModule module, Provider<UserConfirmationPromptManager> promptProvider,
      Provider<FeedbackPromptManager> listenerProvider, Provider<RemovableUserPromptFeed> dialogProvider) {
    return new ResultsScreenFactory(module, promptProvider, listenerProvider, dialogProvider);
  }

  /**
   * Parameters are passed as router, manager, feed, matching VideoResultDetailModule.provideResultsScreen. A
   * null handler from the module throws.
   */
  public static ResultsPrompFeedHandler provideResultsScreen(VideoResultDetailModule instance,
      UserConfirmationPromptManager prompt, FeedbackPromptManager listener, RemovableUserPromptFeed dialog) {
    // The three parameter types are distinct, so passing providers to create in the wrong order
    // fails to compile rather than mixing up the dependencies.
    return Preconditions.checkNotNullFromProvides(instance.providesUserPromptRemover(prompt, listener, dialog));
  }

  @Override
  public ResultsPrompFeedHandler get() {
    // Providers resolve left to right before the module is called, and an exception from one skips
    // the rest.
    return provideResultsScreen(module, promptProvider.get(), listenerProvider.get(), dialogProvider.get());
  }
}
