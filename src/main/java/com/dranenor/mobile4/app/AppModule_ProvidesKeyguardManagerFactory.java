/*
 * Supplies Android's KeyguardManager by resolving a Context when get runs and passing it to
 * AppModule.providesKeyguardManager, with a null check on the result.
 */
package com.dranenor.mobile4.app;

import android.app.KeyguardManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesKeyguardManagerFactory
    implements Factory<KeyguardManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesKeyguardManagerFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyguardManager get() {
    // The Context provider is queried on every call, and this class caches no KeyguardManager.
    return providesKeyguardManager(module, contextProvider.get());
  }

  public static AppModule_ProvidesKeyguardManagerFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesKeyguardManagerFactory(module, contextProvider);
  }

  /**
   * Proxies {@link AppModule#providesKeyguardManager(Context)}.
   */
  public static KeyguardManager providesKeyguardManager(AppModule instance, Context context) {
    // Throws a NullPointerException when the module returns null, so consumers never receive a
    // null KeyguardManager.
    return Preconditions.checkNotNullFromProvides(instance.providesKeyguardManager(context));
  }
}
