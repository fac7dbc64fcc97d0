/*
 * Supplies AndroidX's LocalBroadcastManager by resolving a Context on each get and handing it to
 * AppModule.providesLocalBroadcastManager. The result is checked for null.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesLocalBroadcastManagerFactory
    implements Factory<LocalBroadcastManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesLocalBroadcastManagerFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalBroadcastManager get() {
    // The Context is fetched from its provider on every call, and nothing is stored between calls.
    return providesLocalBroadcastManager(module, contextProvider.get());
  }

  public static AppModule_ProvidesLocalBroadcastManagerFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesLocalBroadcastManagerFactory(module, contextProvider);
  }

  /**
   * Proxies {@link AppModule#providesLocalBroadcastManager(Context)}.
   */
  public static LocalBroadcastManager providesLocalBroadcastManager(AppModule instance, Context context) {
    // A null manager from the module produces a NullPointerException rather than a null
    // dependency.
    return Preconditions.checkNotNullFromProvides(instance.providesLocalBroadcastManager(context));
  }
}
