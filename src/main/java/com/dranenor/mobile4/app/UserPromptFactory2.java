package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.userprompt.UserPromptFeed;

/**
 * Supplies a UserPromptFeed by passing the UserPromptFeed from first through AppModule.providePromptFeed.
 * Nothing is cached, so each get() calls the module again.
 */
public final class UserPromptFactory2 implements dagger.internal.Factory<UserPromptFeed> {
  private final AppModule component;

  private final dagger.internal.Provider<UserPromptFeed> first;

  private UserPromptFactory2(AppModule component, dagger.internal.Provider<UserPromptFeed> first) {
    this.component = component;
    this.first = first;
  }

  @Override
  public UserPromptFeed get() {
    return provideUserPrompt(component, first.get());
  }

  public static UserPromptFactory2 create(AppModule component, dagger.internal.Provider<UserPromptFeed> first) {
    return new UserPromptFactory2(component, first);
  }

  /** Proxies {@link AppModule#providePromptFeed(UserPromptFeed)}. */
  public static UserPromptFeed provideUserPrompt(AppModule instance, UserPromptFeed arg0) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesUserPromptFeed(arg0));
  }
}
