package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.userprompt.PromptFeed;

/**
 * Supplies a PromptFeed by passing the PromptFeed from first through AppModule.providePromptFeed.
 * Nothing is cached, so each get() calls the module again.
 */
public final class UserPromptFactory2 implements dagger.internal.Factory<PromptFeed> {
  private final AppModule component;

  private final dagger.internal.Provider<PromptFeed> first;

  private UserPromptFactory2(AppModule component, dagger.internal.Provider<PromptFeed> first) {
    this.component = component;
    this.first = first;
  }

  @Override
  public PromptFeed get() {
    return provideUserPrompt(component, first.get());
  }

  public static UserPromptFactory2 create(AppModule component, dagger.internal.Provider<PromptFeed> first) {
    return new UserPromptFactory2(component, first);
  }

  /** Proxies {@link AppModule#providePromptFeed(PromptFeed)}. */
  public static PromptFeed provideUserPrompt(AppModule instance, PromptFeed arg0) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePromptFeed(arg0));
  }
}
