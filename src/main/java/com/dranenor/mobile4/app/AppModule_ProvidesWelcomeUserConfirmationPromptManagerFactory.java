/*
 * Supplies the UserConfirmationPromptManager returned by AppModule's welcome provider method,
 * which takes no arguments. get calls that method on each request, and the static helper turns a
 * null return into NullPointerException. The factory holds nothing but the module, so create needs
 * no providers.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesWelcomeUserConfirmationPromptManagerFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvidesWelcomeUserConfirmationPromptManagerFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesWelcomeUserConfirmationPromptManagerFactory create(
      AppModule module) {
    return new AppModule_ProvidesWelcomeUserConfirmationPromptManagerFactory(module);
  }

  public static UserConfirmationPromptManager providesWelcomeUserConfirmationPromptManager(
      AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesWelcomeUserConfirmationPromptManager());
  }

  @Override
  public UserConfirmationPromptManager get() {
    return providesWelcomeUserConfirmationPromptManager(module);
  }
}
