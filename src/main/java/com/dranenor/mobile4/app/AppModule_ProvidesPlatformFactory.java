/*
 * Supplies the platform String from AppModule.providesPlatform, which needs no dependencies, so
 * only the module is held.
 */
package com.dranenor.mobile4.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesPlatformFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvidesPlatformFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesPlatformFactory create(AppModule module) {
    return new AppModule_ProvidesPlatformFactory(module);
  }

  /**
   * The platform value is a plain String.
   */
  public static String providesPlatform(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesPlatform());
  }

  @Override
  public String get() {
    // The module method runs on each call, and a null String becomes a NullPointerException
    // instead of being injected.
    return providesPlatform(module);
  }
}
