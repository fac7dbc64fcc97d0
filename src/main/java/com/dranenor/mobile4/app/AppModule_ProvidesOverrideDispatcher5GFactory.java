package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.net.override.OverrideDispatcher5G;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Builds OverrideDispatcher5G from the module and a Context provider.
 */
public final class AppModule_ProvidesOverrideDispatcher5GFactory implements c<OverrideDispatcher5G> {
  private final AppModule module;

  private final f<Context> contextProvider;

  public AppModule_ProvidesOverrideDispatcher5GFactory(AppModule module,
      f<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OverrideDispatcher5G get() {
    // The Context is resolved on every get(), never at construction.
    return providesOverrideDispatcher5G(module, contextProvider.get());
  }

  public static AppModule_ProvidesOverrideDispatcher5GFactory create(AppModule module,
      f<Context> contextProvider) {
    return new AppModule_ProvidesOverrideDispatcher5GFactory(module, contextProvider);
  }

  /**
   * Static, so a caller that already holds a Context can get the dispatcher without a factory
   * instance.
   */
  public static OverrideDispatcher5G providesOverrideDispatcher5G(AppModule instance,
      Context context) {
    return e.e(instance.providesOverrideDispatcher5G(context));
  }
}
