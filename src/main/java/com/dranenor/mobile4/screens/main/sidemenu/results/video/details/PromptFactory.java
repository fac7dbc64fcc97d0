/*
 * Supplies the FeedbackPromptManager from
 * VideoResultDetailModule.providesVideoDetailsFeedbackPromptManager. Its type is what
 * ResultsScreenFactory's listenerProvider and DetailsInjector's promptProvider require. get()
 * calls the module again every time, so sharing one manager depends on the caller wrapping this
 * factory.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details;

import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromptFactory implements Factory<FeedbackPromptManager> {
  private final VideoResultDetailModule module;

  private PromptFactory(VideoResultDetailModule module) {
    this.module = module;
  }

  public static PromptFactory create(VideoResultDetailModule module) {
    return new PromptFactory(module);
  }

  /**
   * Needs only the module. A null FeedbackPromptManager from providePrompt throws.
   */
  public static FeedbackPromptManager providePrompt(VideoResultDetailModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesVideoDetailsFeedbackPromptManager());
  }

  @Override
  public FeedbackPromptManager get() {
    return providePrompt(module);
  }
}
