/*
 * Builds an UpgradePromptManager by fetching a Context from its provider and handing it to
 * AppModule.providesUpgradePromptManager, then rejecting a null result. Nothing is cached, so each
 * get repeats the fetch and the module call.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.userprompt.UpgradePromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesUpgradePromptManagerFactory implements Factory<UpgradePromptManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesUpgradePromptManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UpgradePromptManager get() {
    return providesUpgradePromptManager(module, contextProvider.get());
  }

  public static AppModule_ProvidesUpgradePromptManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesUpgradePromptManagerFactory(module, contextProvider);
  }

  public static UpgradePromptManager providesUpgradePromptManager(AppModule instance,
      Context context) {
    // Lets callers run the module method with a Context they have already resolved, with the same
    // null check as get.
    return Preconditions.checkNotNullFromProvides(instance.providesUpgradePromptManager(context));
  }
}
