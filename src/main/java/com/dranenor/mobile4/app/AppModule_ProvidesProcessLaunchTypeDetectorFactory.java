/*
 * Produces a ProcessLaunchTypeDetector by taking an IHandler and an AppVisibilityMonitor from
 * their providers and passing them to AppModule.providesProcessLaunchTypeDetector. Only the module
 * and the two providers are kept, and each get() makes a fresh call to the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.app.AppVisibilityMonitor;
import com.dranenor.framework.IHandler;
import com.dranenor.speedtestengine.reporting.ProcessLaunchTypeDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesProcessLaunchTypeDetectorFactory implements Factory<ProcessLaunchTypeDetector> {
  private final AppModule module;

  private final Provider<IHandler> handlerProvider;

  private final Provider<AppVisibilityMonitor> visibilityMonitorProvider;

  public AppModule_ProvidesProcessLaunchTypeDetectorFactory(
      AppModule module,
      Provider<IHandler> handlerProvider,
      Provider<AppVisibilityMonitor> visibilityMonitorProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
    this.visibilityMonitorProvider = visibilityMonitorProvider;
  }

  @Override
  public ProcessLaunchTypeDetector get() {
    // The handler is resolved before the visibility monitor, in the same order as the static
    // method's parameters.
    return providesProcessLaunchTypeDetector(module, handlerProvider.get(), visibilityMonitorProvider.get());
  }

  public static AppModule_ProvidesProcessLaunchTypeDetectorFactory create(
      AppModule module,
      Provider<IHandler> handlerProvider,
      Provider<AppVisibilityMonitor> visibilityMonitorProvider) {
    return new AppModule_ProvidesProcessLaunchTypeDetectorFactory(module, handlerProvider, visibilityMonitorProvider);
  }

  public static ProcessLaunchTypeDetector providesProcessLaunchTypeDetector(AppModule instance,
      IHandler handler, AppVisibilityMonitor visibilityMonitor) {
    // A null result from the module method is rejected here with a NullPointerException rather
    // than handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesProcessLaunchTypeDetector(handler, visibilityMonitor));
  }
}
