package com.dranenor.mobile4.screens.main.sidemenu.results.video.details;

import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPromptFeedHandler;
import com.dranenor.speedtest.app.userprompt.ReplaceablePromptFeed;
import com.dranenor.speedtest.app.userprompt.UserPromptManager;
import com.dranenor.speedtest.app.userprompt.UserPromptRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Field names don't follow types. listenerProvider yields the UserPromptManager and dialogProvider
 * the ReplaceablePromptFeed, while promptProvider yields the router.
 */
public final class ResultsScreenFactory implements Factory<ResultsPromptFeedHandler> {
  private final DetailsModule module;

  private final Provider<UserPromptRouter> promptProvider;

  private final Provider<UserPromptManager> listenerProvider;

  private final Provider<ReplaceablePromptFeed> dialogProvider;

  private ResultsScreenFactory(DetailsModule module, Provider<UserPromptRouter> promptProvider,
      Provider<UserPromptManager> listenerProvider, Provider<ReplaceablePromptFeed> dialogProvider) {
    this.module = module;
    this.promptProvider = promptProvider;
    this.listenerProvider = listenerProvider;
    this.dialogProvider = dialogProvider;
  }

  public static ResultsScreenFactory create(DetailsModule module, Provider<UserPromptRouter> promptProvider,
      Provider<UserPromptManager> listenerProvider, Provider<ReplaceablePromptFeed> dialogProvider) {
    return new ResultsScreenFactory(module, promptProvider, listenerProvider, dialogProvider);
  }

  /**
   * Parameters are passed as router, manager, feed, matching DetailsModule.provideResultsScreen. A
   * null handler from the module throws.
   */
  public static ResultsPromptFeedHandler provideResultsScreen(DetailsModule instance,
      UserPromptRouter prompt, UserPromptManager listener, ReplaceablePromptFeed dialog) {
    return Preconditions.checkNotNullFromProvides(instance.provideResultsScreen(prompt, listener, dialog));
  }

  @Override
  public ResultsPromptFeedHandler get() {
    return provideResultsScreen(module, promptProvider.get(), listenerProvider.get(), dialogProvider.get());
  }
}
