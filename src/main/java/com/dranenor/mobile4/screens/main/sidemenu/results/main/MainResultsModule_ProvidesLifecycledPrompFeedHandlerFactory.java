/*
 * Builds the ResultsPrompFeedHandler for the main results screen. get() draws a
 * UserConfirmationPromptManager, a FeedbackPromptManager and a RemovableUserPromptFeed from their
 * providers, in that order. It passes them, with the MainResultsModule instance, to the module's
 * providesLifecycledPrompFeedHandler. The static proxy makes the actual call, so code that already
 * holds the three values can build the handler without a factory object.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main;

import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPrompFeedHandler;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainResultsModule_ProvidesLifecycledPrompFeedHandlerFactory
    implements Factory<ResultsPrompFeedHandler> {
  /**
   * The module's own method constructs the handler; this factory only resolves the arguments.
   */
  private final MainResultsModule module;

  private final Provider<UserConfirmationPromptManager> userConfirmationPromptManagerProvider;

  private final Provider<FeedbackPromptManager> feedbackPromptManagerProvider;

  private final Provider<RemovableUserPromptFeed> removableUserPromptFeedProvider;

  public MainResultsModule_ProvidesLifecycledPrompFeedHandlerFactory(
      MainResultsModule module,
      Provider<UserConfirmationPromptManager> userConfirmationPromptManagerProvider,
      Provider<FeedbackPromptManager> feedbackPromptManagerProvider,
      Provider<RemovableUserPromptFeed> removableUserPromptFeedProvider) {
    this.module = module;
    this.userConfirmationPromptManagerProvider = userConfirmationPromptManagerProvider;
    this.feedbackPromptManagerProvider = feedbackPromptManagerProvider;
    this.removableUserPromptFeedProvider = removableUserPromptFeedProvider;
  }

  @Override
  public ResultsPrompFeedHandler get() {
    // Each get() makes a fresh call into the module. Any sharing of the handler comes from the
    // binding's scope, not from this factory.
    return providesLifecycledPrompFeedHandler(
        module,
        userConfirmationPromptManagerProvider.get(),
        feedbackPromptManagerProvider.get(),
        removableUserPromptFeedProvider.get());
  }

  public static MainResultsModule_ProvidesLifecycledPrompFeedHandlerFactory create(
      MainResultsModule module,
      Provider<UserConfirmationPromptManager> userConfirmationPromptManagerProvider,
      Provider<FeedbackPromptManager> feedbackPromptManagerProvider,
      Provider<RemovableUserPromptFeed> removableUserPromptFeedProvider) {
    // create only stores the module and the providers. No provider is asked until get() runs.
    return new MainResultsModule_ProvidesLifecycledPrompFeedHandlerFactory(
        module,
        userConfirmationPromptManagerProvider,
        feedbackPromptManagerProvider,
        removableUserPromptFeedProvider);
  }

  /**
   * Proxies {@link MainResultsModule#providesLifecycledPrompFeedHandler(
   * UserConfirmationPromptManager, FeedbackPromptManager, RemovableUserPromptFeed)}.
   */
  public static ResultsPrompFeedHandler providesLifecycledPrompFeedHandler(
      MainResultsModule instance,
      UserConfirmationPromptManager userConfirmationPromptManager,
      FeedbackPromptManager feedbackPromptManager,
      RemovableUserPromptFeed removableUserPromptFeed) {
    // The module method must not return null. A null result fails here with a NullPointerException
    // before any injection uses it.
    return Preconditions.checkNotNullFromProvides(
        instance.providesLifecycledPrompFeedHandler(
            userConfirmationPromptManager, feedbackPromptManager, removableUserPromptFeed));
  }
}
