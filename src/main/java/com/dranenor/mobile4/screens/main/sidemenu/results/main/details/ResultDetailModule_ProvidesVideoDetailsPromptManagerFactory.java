/*
 * Exposes the module's providesVideoDetailsPromptManager as a factory with no injected
 * dependencies. Each get() calls the module directly, and a null result is rejected by
 * checkNotNullFromProvides.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.details;

import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultDetailModule_ProvidesVideoDetailsPromptManagerFactory implements Factory<UserConfirmationPromptManager> {
  private final ResultDetailModule module;

  public ResultDetailModule_ProvidesVideoDetailsPromptManagerFactory(ResultDetailModule module) {
    this.module = module;
  }

  @Override
  public UserConfirmationPromptManager get() {
    return providesVideoDetailsPromptManager(module);
  }

  public static ResultDetailModule_ProvidesVideoDetailsPromptManagerFactory create(
      ResultDetailModule module) {
    return new ResultDetailModule_ProvidesVideoDetailsPromptManagerFactory(module);
  }

  public static UserConfirmationPromptManager providesVideoDetailsPromptManager(
      ResultDetailModule instance) {
    // A null from the module throws here instead of being handed to whatever requested a
    // UserConfirmationPromptManager.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoDetailsPromptManager());
  }
}
