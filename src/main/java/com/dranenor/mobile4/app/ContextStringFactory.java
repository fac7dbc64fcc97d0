/*
 * Produces a String by passing a Context to AppModule.providesAndroidId. get fetches the Context
 * again on each call and delegates to the static proxy.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

public final class ContextStringFactory implements dagger.internal.Factory<String> {
  private final AppModule module;

  private final dagger.internal.Provider<Context> contextProvider;

  private ContextStringFactory(AppModule module,
      dagger.internal.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return proxyContextString(module, this.contextProvider.get());
  }

  public static ContextStringFactory create(AppModule module,
      dagger.internal.Provider<Context> contextProvider) {
    return new ContextStringFactory(module, contextProvider);
  }

  public static String proxyContextString(AppModule instance, Context context) {
    // A null return from providesAndroidId makes checkNotNullFromProvides throw a
    // NullPointerException, so null is never injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesAndroidId(context));
  }
}
