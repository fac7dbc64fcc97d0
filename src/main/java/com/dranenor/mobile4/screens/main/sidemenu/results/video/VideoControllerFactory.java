package com.dranenor.mobile4.screens.main.sidemenu.results.video;

import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.speedtest.app.userprompt.UserPromptRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoControllerFactory implements Factory<VideoResultsIntents> {
  private final VideoModule module;

  private final Provider<ResultsRepository> accountsProvider;

  private final Provider<SideMenuView> menuProvider;

  private final Provider<UserPromptRouter> promptProvider;

  private VideoControllerFactory(VideoModule module, Provider<ResultsRepository> accountsProvider,
      Provider<SideMenuView> menuProvider, Provider<UserPromptRouter> promptProvider) {
    this.module = module;
    this.accountsProvider = accountsProvider;
    this.menuProvider = menuProvider;
    this.promptProvider = promptProvider;
  }

  public static VideoControllerFactory create(VideoModule module, Provider<ResultsRepository> accountsProvider,
      Provider<SideMenuView> menuProvider, Provider<UserPromptRouter> promptProvider) {
    return new VideoControllerFactory(module, accountsProvider, menuProvider, promptProvider);
  }

  /**
   * Arguments go to provideVideoController in the order repository, side menu, prompt router. A
   * null controller from the module throws.
   */
  public static VideoResultsIntents provideVideoController(VideoModule instance,
      ResultsRepository accounts, SideMenuView menu, UserPromptRouter prompt) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoController(accounts, menu, prompt));
  }

  @Override
  public VideoResultsIntents get() {
    return provideVideoController(module, accountsProvider.get(), menuProvider.get(), promptProvider.get());
  }
}
