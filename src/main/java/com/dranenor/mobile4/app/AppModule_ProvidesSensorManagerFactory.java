/*
 * Supplies the Android SensorManager by passing the Context from its provider to
 * AppModule.providesSensorManager and returning the result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;
import android.hardware.SensorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesSensorManagerFactory implements Factory<SensorManager> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  public AppModule_ProvidesSensorManagerFactory(
      AppModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SensorManager get() {
    // The Context is resolved on each call and the module is consulted again each time. If the
    // module returns null, the static helper throws NullPointerException instead of handing on a
    // missing SensorManager.
    return providesSensorManager(module, appContextProvider.get());
  }

  public static AppModule_ProvidesSensorManagerFactory create(
      AppModule module, Provider<Context> appContextProvider) {
    return new AppModule_ProvidesSensorManagerFactory(module, appContextProvider);
  }

  public static SensorManager providesSensorManager(AppModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.providesSensorManager(appContext));
  }
}
