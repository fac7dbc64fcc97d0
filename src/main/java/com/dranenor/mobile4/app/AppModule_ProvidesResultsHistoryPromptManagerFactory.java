/*
 * Supplies a FeedbackPromptManager through AppModule.providesResultsHistoryPromptManager, which
 * takes no dependencies, so the factory holds only the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesResultsHistoryPromptManagerFactory
    implements Factory<FeedbackPromptManager> {
  private final AppModule module;

  public AppModule_ProvidesResultsHistoryPromptManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FeedbackPromptManager get() {
    // No caching happens here: every get() calls the module method again, and a null from it
    // becomes a NullPointerException in the static helper below.
    return providesResultsHistoryPromptManager(module);
  }

  public static AppModule_ProvidesResultsHistoryPromptManagerFactory create(AppModule module) {
    return new AppModule_ProvidesResultsHistoryPromptManagerFactory(module);
  }

  public static FeedbackPromptManager providesResultsHistoryPromptManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesResultsHistoryPromptManager());
  }
}
