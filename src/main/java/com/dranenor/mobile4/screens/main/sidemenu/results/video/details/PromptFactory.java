package com.dranenor.mobile4.screens.main.sidemenu.results.video.details;

import com.dranenor.speedtest.app.userprompt.UserPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromptFactory implements Factory<UserPromptManager> {
  private final DetailsModule module;

  private PromptFactory(DetailsModule module) {
    this.module = module;
  }

  public static PromptFactory create(DetailsModule module) {
    return new PromptFactory(module);
  }

  /**
   * Needs only the module. A null UserPromptManager from providePrompt throws.
   */
  public static UserPromptManager providePrompt(DetailsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePrompt());
  }

  @Override
  public UserPromptManager get() {
    return providePrompt(module);
  }
}
