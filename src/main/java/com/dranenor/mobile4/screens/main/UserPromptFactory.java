/*
 * Dagger-style factory for UpgradePromptPresenter. Each get resolves a UserPromptFeed and a
 * PromptViewFactory from untyped providers. It passes them to MainModule.provideUserPrompt and
 * rejects a null result. create is the only way to build an instance.
 */
package com.dranenor.mobile4.screens.main;

import com.dranenor.speedtest.app.userprompt.UserPromptFeed;
import com.dranenor.speedtest.app.userprompt.UpgradePromptPresenter;
import com.dranenor.speedtest.app.userprompt.view.PromptViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserPromptFactory implements Factory {
  private final MainModule module;

  /**
   * Both providers are raw. get casts the first to UserPromptFeed and the second to
   * PromptViewFactory, so swapping them at create time fails there with a ClassCastException.
   */
  private final Provider userPromptProvider;

  private final Provider viewProvider;

  private UserPromptFactory(MainModule module, Provider userPromptProvider,
                            Provider viewProvider) {
    this.module = module;
    this.userPromptProvider = userPromptProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Resolves both providers on every call. Whether the feed or view factory is shared depends on
   * what the providers return.
   */
  @Override
  public UpgradePromptPresenter get() {
    return provideInstance(module, (UserPromptFeed) userPromptProvider.get(), (PromptViewFactory) viewProvider.get());
  }

  public static UserPromptFactory create(MainModule module,
                                         Provider userPromptProvider,
                                         Provider viewProvider) {
    return new UserPromptFactory(module, userPromptProvider, viewProvider);
  }

  /**
   * The module wraps the feed and view factory in a new UpgradePromptPresenter.
   * checkNotNullFromProvides throws a NullPointerException if the result is null.
   */
  public static UpgradePromptPresenter provideInstance(MainModule module,
                                                       UserPromptFeed userPrompt,
                                                       PromptViewFactory view) {
    return Preconditions.checkNotNullFromProvides(module.provideUserPrompt(userPrompt, view));
  }
}
