/*
 * Exposes a CompositeUserPromptFeed as a UserPromptFeed. get fetches the composite from its
 * provider and hands it to the module's provideUserPromptFeed, then returns that method's non-null
 * result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.userprompt.CompositeUserPromptFeed;
import com.dranenor.speedtest.app.userprompt.UserPromptFeed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideUserPromptFeedFactory implements Factory<UserPromptFeed> {
  private final AppModule module;

  private final Provider<CompositeUserPromptFeed> feedProvider;

  public AppModule_ProvideUserPromptFeedFactory(AppModule module,
      Provider<CompositeUserPromptFeed> feedProvider) {
    this.module = module;
    this.feedProvider = feedProvider;
  }

  @Override
  public UserPromptFeed get() {
    return provideUserPromptFeed(module, feedProvider.get());
  }

  public static AppModule_ProvideUserPromptFeedFactory create(AppModule module,
      Provider<CompositeUserPromptFeed> feedProvider) {
    return new AppModule_ProvideUserPromptFeedFactory(module, feedProvider);
  }

  /**
   * The declared result is the UserPromptFeed type, so consumers of this binding see only that
   * type; what the module does with the composite it receives is decided in AppModule.
   */
  public static UserPromptFeed provideUserPromptFeed(AppModule instance, CompositeUserPromptFeed feed) {
    return Preconditions.checkNotNull(instance.provideUserPromptFeed(feed), "Cannot return null from a non-@Nullable @Provides method");
  }
}
