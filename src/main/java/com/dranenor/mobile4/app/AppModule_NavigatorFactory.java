/*
 * Dagger factory for Navigator that calls the module's no-argument navigator on each get and,
 * through checkNotNullFromProvides, throws instead of returning null; it holds no providers.
 */
package com.dranenor.mobile4.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_NavigatorFactory implements Factory {
  private final AppModule module;

  public AppModule_NavigatorFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_NavigatorFactory create(AppModule module) {
    return new AppModule_NavigatorFactory(module);
  }

  public static Navigator navigator(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.navigator());
  }

  @Override
  public Navigator get() {
    return navigator(module);
  }
}
