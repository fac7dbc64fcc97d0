/*
 * Supplies a SilenceableUserPromptFeed through the module's provideVideoTestPromptFeed, which is
 * given a FeedbackPromptManager fetched from its provider on each get.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.app.userprompt.SilenceableUserPromptFeed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The welcome feed factory below returns the same SilenceableUserPromptFeed type from a different
 * module method and a different input, so the type alone does not say which module method built a
 * given feed.
 */
public final class AppModule_ProvideVideoTestPromptFeedFactory implements Factory<SilenceableUserPromptFeed> {
  private final AppModule module;

  private final Provider<FeedbackPromptManager> feedbackPromptManagerProvider;

  public AppModule_ProvideVideoTestPromptFeedFactory(AppModule module,
      Provider<FeedbackPromptManager> feedbackPromptManagerProvider) {
    this.module = module;
    this.feedbackPromptManagerProvider = feedbackPromptManagerProvider;
  }

  @Override
  public SilenceableUserPromptFeed get() {
    return provideVideoTestPromptFeed(module, feedbackPromptManagerProvider.get());
  }

  public static AppModule_ProvideVideoTestPromptFeedFactory create(AppModule module,
      Provider<FeedbackPromptManager> feedbackPromptManagerProvider) {
    return new AppModule_ProvideVideoTestPromptFeedFactory(module, feedbackPromptManagerProvider);
  }

  public static SilenceableUserPromptFeed provideVideoTestPromptFeed(AppModule instance,
      FeedbackPromptManager feedbackPromptManager) {
    // A null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideVideoTestPromptFeed(feedbackPromptManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
