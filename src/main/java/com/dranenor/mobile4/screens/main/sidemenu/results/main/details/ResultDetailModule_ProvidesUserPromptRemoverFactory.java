/*
 * Supplies a ResultsPrompFeedHandler by calling ResultDetailModule.providesUserPromptRemover.
 * get() resolves the confirmation prompt manager provider and the removable prompt feed provider,
 * then passes both to the module. A null return fails the checkNotNullFromProvides check. Each
 * get() resolves both providers again and calls the module again.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.details;

import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPrompFeedHandler;
import com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResultDetailModule_ProvidesUserPromptRemoverFactory implements Factory<ResultsPrompFeedHandler> {
  private final ResultDetailModule module;

  private final Provider<UserConfirmationPromptManager> userConfirmationPromptManagerProvider;

  private final Provider<RemovableUserPromptFeed> removableUserPromptFeedProvider;

  public ResultDetailModule_ProvidesUserPromptRemoverFactory(ResultDetailModule module,
      Provider<UserConfirmationPromptManager> userConfirmationPromptManagerProvider,
      Provider<RemovableUserPromptFeed> removableUserPromptFeedProvider) {
    this.module = module;
    this.userConfirmationPromptManagerProvider = userConfirmationPromptManagerProvider;
    this.removableUserPromptFeedProvider = removableUserPromptFeedProvider;
  }

  @Override
  public ResultsPrompFeedHandler get() {
    // The two providers are read on every call, so the handler always receives whatever instances
    // those providers return at that moment.
    return providesUserPromptRemover(module, userConfirmationPromptManagerProvider.get(), removableUserPromptFeedProvider.get());
  }

  public static ResultDetailModule_ProvidesUserPromptRemoverFactory create(
      ResultDetailModule module,
      Provider<UserConfirmationPromptManager> userConfirmationPromptManagerProvider,
      Provider<RemovableUserPromptFeed> removableUserPromptFeedProvider) {
    return new ResultDetailModule_ProvidesUserPromptRemoverFactory(module, userConfirmationPromptManagerProvider, removableUserPromptFeedProvider);
  }

  /**
   * Static form that takes already-resolved dependencies and applies the same null check to the
   * module's result.
   */
  public static ResultsPrompFeedHandler providesUserPromptRemover(ResultDetailModule instance,
      UserConfirmationPromptManager userConfirmationPromptManager,
      RemovableUserPromptFeed removableUserPromptFeed) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserPromptRemover(userConfirmationPromptManager, removableUserPromptFeed));
  }
}
