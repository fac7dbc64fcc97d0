/*
 * Supplies the Context binding by passing the Application from its provider to
 * AppModule.providesAppContext and null-checking the result.
 */
package com.dranenor.mobile4.app;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesAppContextFactory implements Factory {
  private final AppModule module;

  private final Provider applicationProvider;

  public AppModule_ProvidesAppContextFactory(AppModule module, Provider applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The cast requires the bound value to be an Application. Consumers of this binding see only
    // the Context that the module method returns.
    return providesAppContext(module, (Application) applicationProvider.get());
  }

  public static AppModule_ProvidesAppContextFactory create(
      AppModule module, Provider applicationProvider) {
    return new AppModule_ProvidesAppContextFactory(module, applicationProvider);
  }

  public static Context providesAppContext(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppContext(application));
  }
}
