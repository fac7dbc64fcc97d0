/*
 * Supplies a SilenceableUserPromptFeed through the module's provideWelcomePromptFeed, which is
 * given a UserConfirmationPromptManager fetched from a provider on each get call.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.userprompt.SilenceableUserPromptFeed;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideWelcomePromptFeedFactory implements Factory<SilenceableUserPromptFeed> {
  private final AppModule module;

  /**
   * Despite its name, this field provides a UserConfirmationPromptManager, not a
   * FeedbackPromptManager; the static method below calls the same value
   * userConfirmationPromptManager.
   */
  private final Provider<UserConfirmationPromptManager> feedbackPromptManagerProvider;

  public AppModule_ProvideWelcomePromptFeedFactory(AppModule module,
      Provider<UserConfirmationPromptManager> feedbackPromptManagerProvider) {
    this.module = module;
    this.feedbackPromptManagerProvider = feedbackPromptManagerProvider;
  }

  @Override
  public SilenceableUserPromptFeed get() {
    // The manager is fetched from the provider before the module method runs.
    return provideWelcomePromptFeed(module, feedbackPromptManagerProvider.get());
  }

  public static AppModule_ProvideWelcomePromptFeedFactory create(AppModule module,
      Provider<UserConfirmationPromptManager> feedbackPromptManagerProvider) {
    return new AppModule_ProvideWelcomePromptFeedFactory(module, feedbackPromptManagerProvider);
  }

  public static SilenceableUserPromptFeed provideWelcomePromptFeed(AppModule instance,
      UserConfirmationPromptManager userConfirmationPromptManager) {
    // Non-null results pass through unchanged and null raises NullPointerException, so get never
    // returns null.
    return Preconditions.checkNotNull(instance.provideWelcomePromptFeed(userConfirmationPromptManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
