/*
 * Supplies a RootedDeviceChecker that AppModule builds from an Android Context. get() resolves the
 * Context provider and delegates to the static providesRootedDeviceChecker.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.RootedDeviceChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesRootedDeviceCheckerFactory implements Factory<RootedDeviceChecker> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesRootedDeviceCheckerFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RootedDeviceChecker get() {
    return providesRootedDeviceChecker(module, contextProvider.get());
  }

  public static AppModule_ProvidesRootedDeviceCheckerFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesRootedDeviceCheckerFactory(module, contextProvider);
  }

  public static RootedDeviceChecker providesRootedDeviceChecker(AppModule instance, Context context) {
    // Throws NullPointerException if the module returns null. Nothing is stored, so each get()
    // calls the module afresh with whatever Context the provider yields.
    return Preconditions.checkNotNullFromProvides(instance.providesRootedDeviceChecker(context));
  }
}
