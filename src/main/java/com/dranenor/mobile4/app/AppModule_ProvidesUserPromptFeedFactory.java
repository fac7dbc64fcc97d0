/*
 * Supplies a UserPromptFeed by taking a UserPromptFeed from another provider, passing it through
 * AppModule.providesUserPromptFeed, and checking that the result is not null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.userprompt.UserPromptFeed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesUserPromptFeedFactory implements Factory<UserPromptFeed> {
  private final AppModule module;

  /**
   * This provider yields the same type the factory produces. If it resolved back to this factory,
   * get would call itself without end.
   */
  private final Provider<UserPromptFeed> userPromptFeedProvider;

  public AppModule_ProvidesUserPromptFeedFactory(AppModule module,
      Provider<UserPromptFeed> userPromptFeedProvider) {
    this.module = module;
    this.userPromptFeedProvider = userPromptFeedProvider;
  }

  @Override
  public UserPromptFeed get() {
    return providesUserPromptFeed(module, userPromptFeedProvider.get());
  }

  public static AppModule_ProvidesUserPromptFeedFactory create(AppModule module,
      Provider<UserPromptFeed> userPromptFeedProvider) {
    return new AppModule_ProvidesUserPromptFeedFactory(module, userPromptFeedProvider);
  }

  public static UserPromptFeed providesUserPromptFeed(AppModule instance,
      UserPromptFeed userPromptFeed) {
    // The input and output share a type, but the module method decides what is returned; a null
    // return is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesUserPromptFeed(userPromptFeed));
  }
}
