/*
 * Dagger factory that supplies AppForegroundMonitor from the module's no-argument
 * provideAppForegroundMonitor, throwing through checkNotNullFromProvides if the module returns
 * null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.AppForegroundMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppForegroundMonitorFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvideAppForegroundMonitorFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideAppForegroundMonitorFactory create(AppModule module) {
    return new AppModule_ProvideAppForegroundMonitorFactory(module);
  }

  public static AppForegroundMonitor provideAppForegroundMonitor(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppForegroundMonitor());
  }

  @Override
  public AppForegroundMonitor get() {
    // Each call goes back to the module, so whether the same monitor is returned each time depends
    // on the module.
    return provideAppForegroundMonitor(module);
  }
}
