/*
 * Produces VideoResultsUserIntents by reading a ResultsManager, a SideMenuView and a
 * UserConfirmationPromptManager from their providers and passing them to
 * VideoResultsModule.providesVideoResultsUserIntents. get() resolves all three providers on every
 * call and caches nothing, so repeated calls get whatever instances those providers and the module
 * return. The static provideVideoController lets a caller that already holds the three
 * dependencies skip the providers.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video;

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoControllerFactory implements Factory<VideoResultsUserIntents> {
  private final VideoResultsModule module;

  private final Provider<ResultsManager> accountsProvider;

  private final Provider<SideMenuView> menuProvider;

  private final Provider<UserConfirmationPromptManager> promptProvider;

  private VideoControllerFactory(VideoResultsModule module, Provider<ResultsManager> accountsProvider,
      Provider<SideMenuView> menuProvider, Provider<UserConfirmationPromptManager> promptProvider) {
    this.module = module;
    this.accountsProvider = accountsProvider;
    this.menuProvider = menuProvider;
    this.promptProvider = promptProvider;
  }

  public static VideoControllerFactory create(VideoResultsModule module, Provider<ResultsManager> accountsProvider,
      Provider<SideMenuView> menuProvider, Provider<UserConfirmationPromptManager> promptProvider) {
    return new VideoControllerFactory(module, accountsProvider, menuProvider, promptProvider);
  }

  public static VideoResultsUserIntents provideVideoController(VideoResultsModule instance,
      ResultsManager accounts, SideMenuView menu, UserConfirmationPromptManager prompt) {
    return Preconditions.checkNotNullFromProvides(instance.providesVideoResultsUserIntents(accounts, menu, prompt));
  }

  @Override
  public VideoResultsUserIntents get() {
    // Providers are resolved in argument order (accounts, then menu, then prompt) before the
    // module runs, so an exception from an earlier one stops the later ones from being called.
    return provideVideoController(module, accountsProvider.get(), menuProvider.get(), promptProvider.get());
  }
}
