/*
 * Creates an AppVisibilityDetector from an AppVisibilityMonitor: get takes the monitor from its
 * provider and passes it to the module's providesAppVisibilityDetector through the static helper,
 * which null-checks the result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.app.AppVisibilityDetector;
import com.dranenor.app.AppVisibilityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesAppVisibilityDetectorFactory implements Factory<AppVisibilityDetector> {
  private final AppModule module;

  // Read only inside get, so the monitor is not requested until a detector is needed.
  private final Provider<AppVisibilityMonitor> appVisibilityMonitorProvider;

  public AppModule_ProvidesAppVisibilityDetectorFactory(AppModule module,
      Provider<AppVisibilityMonitor> appVisibilityMonitorProvider) {
    this.module = module;
    this.appVisibilityMonitorProvider = appVisibilityMonitorProvider;
  }

  @Override
  public AppVisibilityDetector get() {
    // Each call requests a monitor and makes a fresh module call; nothing is held between calls.
    return providesAppVisibilityDetector(module, appVisibilityMonitorProvider.get());
  }

  public static AppModule_ProvidesAppVisibilityDetectorFactory create(AppModule module,
      Provider<AppVisibilityMonitor> appVisibilityMonitorProvider) {
    return new AppModule_ProvidesAppVisibilityDetectorFactory(module, appVisibilityMonitorProvider);
  }

  public static AppVisibilityDetector providesAppVisibilityDetector(AppModule instance,
      AppVisibilityMonitor monitor) {
    // A null from the module becomes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesAppVisibilityDetector(monitor));
  }
}
