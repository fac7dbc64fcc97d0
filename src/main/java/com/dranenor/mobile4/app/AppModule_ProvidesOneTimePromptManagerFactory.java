/*
 * Produces a OneTimePromptManager that AppModule builds from an Android Context. get() resolves
 * the Context from contextProvider each time, and the static helper rejects a null result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.userprompt.OneTimePromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesOneTimePromptManagerFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  public AppModule_ProvidesOneTimePromptManagerFactory(AppModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidesOneTimePromptManagerFactory create(
      AppModule module, Provider contextProvider) {
    return new AppModule_ProvidesOneTimePromptManagerFactory(module, contextProvider);
  }

  public static OneTimePromptManager providesOneTimePromptManager(
      AppModule instance, Context context) {
    // A null from providesOneTimePromptManager becomes a NullPointerException, so this method
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesOneTimePromptManager(context));
  }

  @Override
  public OneTimePromptManager get() {
    return providesOneTimePromptManager(module, (Context) contextProvider.get());
  }
}
