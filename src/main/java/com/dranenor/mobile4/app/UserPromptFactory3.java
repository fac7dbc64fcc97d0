/*
 * Hands a Context to the module to obtain a OneTimePromptManager and rejects a null result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.userprompt.OneTimePromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a OneTimePromptManager through AppModule.providePromptTracker. The Context is fetched again on
 * every get, and nothing is cached here.
 */
public final class UserPromptFactory3 implements Factory<OneTimePromptManager> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  private UserPromptFactory3(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context and asks the module again on every call.
   */
  @Override
  public OneTimePromptManager get() {
    return provideUserPrompt(module, contextProvider.get());
  }

  public static UserPromptFactory3 create(AppModule module, Provider<Context> contextProvider) {
    return new UserPromptFactory3(module, contextProvider);
  }

  /**
   * The module method invoked is providesOneTimePromptManager. A null return raises
   * NullPointerException.
   */
  public static OneTimePromptManager provideUserPrompt(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesOneTimePromptManager(context));
  }
}
