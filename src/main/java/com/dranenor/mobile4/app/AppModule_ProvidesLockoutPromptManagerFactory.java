/*
 * Supplies a LockoutPromptManager by resolving a Context when get runs and passing it to
 * AppModule.providesLockoutPromptManager. The returned manager is checked for null.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.userprompt.LockoutPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesLockoutPromptManagerFactory
    implements Factory<LockoutPromptManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesLockoutPromptManagerFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LockoutPromptManager get() {
    // The Context is fetched from its provider on every call, and this class caches no manager.
    return providesLockoutPromptManager(module, contextProvider.get());
  }

  public static AppModule_ProvidesLockoutPromptManagerFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesLockoutPromptManagerFactory(module, contextProvider);
  }

  /**
   * Proxies {@link AppModule#providesLockoutPromptManager(Context)}.
   */
  public static LockoutPromptManager providesLockoutPromptManager(
      AppModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // injection sites never see a null manager.
    return Preconditions.checkNotNullFromProvides(instance.providesLockoutPromptManager(context));
  }
}
