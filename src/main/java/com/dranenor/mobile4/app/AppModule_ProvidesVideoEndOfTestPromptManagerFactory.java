/*
 * Supplies a FeedbackPromptManager from AppModule.providesVideoEndOfTestPromptManager, which has
 * no parameters, so this factory holds only the module. Every get calls the module method again
 * and rejects null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesVideoEndOfTestPromptManagerFactory implements Factory<FeedbackPromptManager> {
  private final AppModule module;

  public AppModule_ProvidesVideoEndOfTestPromptManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FeedbackPromptManager get() {
    return providesVideoEndOfTestPromptManager(module);
  }

  public static AppModule_ProvidesVideoEndOfTestPromptManagerFactory create(AppModule module) {
    return new AppModule_ProvidesVideoEndOfTestPromptManagerFactory(module);
  }

  public static FeedbackPromptManager providesVideoEndOfTestPromptManager(AppModule instance) {
    // A null return throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoEndOfTestPromptManager());
  }
}
