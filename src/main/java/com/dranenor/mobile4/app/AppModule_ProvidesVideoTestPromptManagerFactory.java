/*
 * Supplies a FeedbackPromptManager by calling AppModule's no-argument provider method. The factory
 * holds only the module, so get resolves no dependencies, and a null return is rethrown as
 * NullPointerException through checkNotNullFromProvides.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesVideoTestPromptManagerFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvidesVideoTestPromptManagerFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesVideoTestPromptManagerFactory create(AppModule module) {
    return new AppModule_ProvidesVideoTestPromptManagerFactory(module);
  }

  public static FeedbackPromptManager providesVideoTestPromptManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesVideoTestPromptManager());
  }

  @Override
  public FeedbackPromptManager get() {
    return providesVideoTestPromptManager(module);
  }
}
