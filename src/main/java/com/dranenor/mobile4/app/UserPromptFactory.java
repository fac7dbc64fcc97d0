/*
 * Dagger factory for PromptManager: each get fetches the Context from its provider and calls
 * AppModule.providesUpgradePromptManager with it, rejecting a null result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.userprompt.PromptManager;

public final class UserPromptFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final dagger.internal.Provider contextProvider;

  private UserPromptFactory(AppModule module, dagger.internal.Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PromptManager get() {
    // The raw provider's value is cast to Context; any other bound type throws ClassCastException
    // here.
    return proxyProvidePromptManager(module, (Context) contextProvider.get());
  }

  public static UserPromptFactory create(AppModule module, dagger.internal.Provider contextProvider) {
    return new UserPromptFactory(module, contextProvider);
  }

  public static PromptManager proxyProvidePromptManager(AppModule instance, Context context) {
    // Nothing is cached, so each get can yield a different PromptManager unless the module returns
    // a shared one.
    return (PromptManager) dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesUpgradePromptManager(context));
  }
}
