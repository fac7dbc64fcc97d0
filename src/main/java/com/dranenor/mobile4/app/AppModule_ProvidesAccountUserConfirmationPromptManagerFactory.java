/*
 * Supplies a UserConfirmationPromptManager from the module's no-argument method and null-checks it
 * before returning it; this is the type the welcome prompt feed factory above takes as its input.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesAccountUserConfirmationPromptManagerFactory implements Factory<UserConfirmationPromptManager> {
  private final AppModule module;

  public AppModule_ProvidesAccountUserConfirmationPromptManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserConfirmationPromptManager get() {
    return providesAccountUserConfirmationPromptManager(module);
  }

  public static AppModule_ProvidesAccountUserConfirmationPromptManagerFactory create(
      AppModule module) {
    return new AppModule_ProvidesAccountUserConfirmationPromptManagerFactory(module);
  }

  /**
   * Public static entry point that performs the same null check as get, for callers that already
   * hold the module.
   */
  public static UserConfirmationPromptManager providesAccountUserConfirmationPromptManager(
      AppModule instance) {
    return Preconditions.checkNotNull(instance.providesAccountUserConfirmationPromptManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
