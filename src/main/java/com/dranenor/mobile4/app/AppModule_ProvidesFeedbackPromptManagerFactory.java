/*
 * Exposes AppModule.providesFeedbackPromptManager, which takes no dependencies, as a Dagger
 * factory. get forwards to the static method, which calls the module and throws if it returns
 * null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesFeedbackPromptManagerFactory implements Factory<FeedbackPromptManager> {

  private final AppModule module;

  public AppModule_ProvidesFeedbackPromptManagerFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesFeedbackPromptManagerFactory create(AppModule module) {
    return new AppModule_ProvidesFeedbackPromptManagerFactory(module);
  }

  /**
   * This class keeps no instance, so each call asks the module for a manager again.
   */
  public static FeedbackPromptManager providesFeedbackPromptManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesFeedbackPromptManager());
  }

  @Override
  public FeedbackPromptManager get() {
    return providesFeedbackPromptManager(module);
  }
}
