/*
 * Supplies a UserConfirmationPromptManager by calling
 * AppModule.providesUserConfirmationPromptManager, which takes no inputs. Each get makes a new
 * module call, and a null result throws instead of being returned.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesUserConfirmationPromptManagerFactory implements Factory<UserConfirmationPromptManager> {
  private final AppModule module;

  public AppModule_ProvidesUserConfirmationPromptManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserConfirmationPromptManager get() {
    return providesUserConfirmationPromptManager(module);
  }

  public static AppModule_ProvidesUserConfirmationPromptManagerFactory create(AppModule module) {
    return new AppModule_ProvidesUserConfirmationPromptManagerFactory(module);
  }

  public static UserConfirmationPromptManager providesUserConfirmationPromptManager(
      AppModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesUserConfirmationPromptManager());
  }
}
