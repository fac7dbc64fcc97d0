/*
 * Produces AppConfigOverrides from an Android Context through AppModule.providesAppConfig. get
 * asks the Context provider on each call and passes the result to the static proxy, which turns a
 * null from the module into a NullPointerException.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

public final class ContextHolderFactory implements dagger.internal.Factory<AppConfigOverrides> {
  private final AppModule module;

  private final dagger.internal.Provider<Context> contextProvider;

  private ContextHolderFactory(AppModule module, dagger.internal.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppConfigOverrides get() {
    return proxyContextHolder(module, this.contextProvider.get());
  }

  public static ContextHolderFactory create(AppModule module,
      dagger.internal.Provider<Context> contextProvider) {
    return new ContextHolderFactory(module, contextProvider);
  }

  /**
   * Static, so a caller that already holds a Context can reach the module without a factory
   * instance.
   */
  public static AppConfigOverrides proxyContextHolder(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesAppConfig(context));
  }
}
