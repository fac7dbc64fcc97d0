/*
 * Produces a SettingsDb from a Context by calling the module's providesSettingsDb. Each get()
 * resolves the Context afresh and calls the module again, so whether callers share one SettingsDb
 * depends on the module or on whatever wraps this factory.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.SettingsDb;

public final class ConfigFactory implements dagger.internal.Factory<SettingsDb> {
  private final AppModule component;

  private final dagger.internal.Provider<Context> first;

  private ConfigFactory(AppModule component, dagger.internal.Provider<Context> first) {
    this.component = component;
    this.first = first;
  }

  @Override
  public SettingsDb get() {
    return provideConfig(component, first.get());
  }

  public static ConfigFactory create(AppModule component, dagger.internal.Provider<Context> first) {
    return new ConfigFactory(component, first);
  }

  /** Proxies {@link AppModule#provideSettingsDb(Context)}. */
  public static SettingsDb provideConfig(AppModule instance, Context arg0) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesSettingsDb(arg0));
  }
}
