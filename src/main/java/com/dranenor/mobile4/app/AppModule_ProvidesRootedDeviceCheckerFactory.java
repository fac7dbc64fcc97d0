package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.RootedDeviceChecker;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies the RootedDeviceChecker. Its only input is a Context from the context provider.
 */
public final class AppModule_ProvidesRootedDeviceCheckerFactory implements c<RootedDeviceChecker> {
  private final AppModule module;

  private final f<Context> contextProvider;

  public AppModule_ProvidesRootedDeviceCheckerFactory(
      AppModule module, f<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RootedDeviceChecker get() {
    // The Context is fetched on every call and passed straight to the module method.
    return providesRootedDeviceChecker(module, contextProvider.get());
  }

  public static AppModule_ProvidesRootedDeviceCheckerFactory create(
      AppModule module, f<Context> contextProvider) {
    return new AppModule_ProvidesRootedDeviceCheckerFactory(module, contextProvider);
  }

  public static RootedDeviceChecker providesRootedDeviceChecker(AppModule instance, Context context) {
    return e.e(instance.providesRootedDeviceChecker(context));
  }
}
