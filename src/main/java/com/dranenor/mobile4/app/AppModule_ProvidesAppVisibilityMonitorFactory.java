/*
 * Supplies an AppVisibilityMonitor straight from AppModule with no other inputs, so get only
 * forwards to the static providesAppVisibilityMonitor.
 */
package com.dranenor.mobile4.app;

import com.dranenor.app.AppVisibilityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesAppVisibilityMonitorFactory implements Factory<AppVisibilityMonitor> {
  private final AppModule module;

  public AppModule_ProvidesAppVisibilityMonitorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppVisibilityMonitor get() {
    // Calls the module on every get; no monitor is cached in this factory.
    return providesAppVisibilityMonitor(module);
  }

  public static AppModule_ProvidesAppVisibilityMonitorFactory create(AppModule module) {
    return new AppModule_ProvidesAppVisibilityMonitorFactory(module);
  }

  public static AppVisibilityMonitor providesAppVisibilityMonitor(AppModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAppVisibilityMonitor());
  }
}
