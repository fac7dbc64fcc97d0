package com.dranenor.mobile4.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Returns an AppConfigOverrides even though the method is named providesAppConfig. The config is built
 * from the context each time get() runs.
 */
public final class AppModule_ProvidesAppConfigFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  public AppModule_ProvidesAppConfigFactory(AppModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppConfigOverrides get() {
    return providesAppConfig(module, (Context) contextProvider.get());
  }

  public static AppModule_ProvidesAppConfigFactory create(AppModule module, Provider contextProvider) {
    return new AppModule_ProvidesAppConfigFactory(module, contextProvider);
  }

  public static AppConfigOverrides providesAppConfig(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppConfig(context));
  }
}
