/*
 * Supplies an OverrideDispatcher5G by taking a Context from its provider, passing it to the
 * AppModule's provides method and null-checking the result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.net.override.OverrideDispatcher5G;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesOverrideDispatcher5GFactory implements Factory<OverrideDispatcher5G> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesOverrideDispatcher5GFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OverrideDispatcher5G get() {
    // Each call reads the Context provider and asks the module again. Whether callers get a shared
    // object depends on the module and provider, not on this factory.
    return providesOverrideDispatcher5G(module, contextProvider.get());
  }

  public static AppModule_ProvidesOverrideDispatcher5GFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesOverrideDispatcher5GFactory(module, contextProvider);
  }

  public static OverrideDispatcher5G providesOverrideDispatcher5G(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesOverrideDispatcher5G(context));
  }
}
