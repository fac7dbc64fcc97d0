/*
 * Dagger factory that asks the module for a SpeedTestHandlerInitializer, combining the
 * SpeedTestHandler with an AppVisibilityMonitor. SpeedTestHandlerInitializer is used without an
 * import, so it resolves from this same package. get() resolves the handler first and the
 * visibility monitor second. It then calls the static method, which calls the module and throws on
 * a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.app.AppVisibilityMonitor;
import com.dranenor.speedtestengine.SpeedTestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesSpeedTestHandlerInitializerFactory implements Factory<SpeedTestHandlerInitializer> {
  private final AppModule module;

  private final Provider<SpeedTestHandler> speedTestHandlerProvider;

  private final Provider<AppVisibilityMonitor> appVisibilityMonitorProvider;

  public AppModule_ProvidesSpeedTestHandlerInitializerFactory(
      AppModule module, Provider<SpeedTestHandler> speedTestHandlerProvider, Provider<AppVisibilityMonitor> appVisibilityMonitorProvider) {
    this.module = module;
    this.speedTestHandlerProvider = speedTestHandlerProvider;
    this.appVisibilityMonitorProvider = appVisibilityMonitorProvider;
  }

  @Override
  public SpeedTestHandlerInitializer get() {
    // Each get() fetches both dependencies afresh from their providers, so reuse of one handler
    // across calls depends on how that provider is scoped.
    return providesSpeedTestHandlerInitializer(module, speedTestHandlerProvider.get(), appVisibilityMonitorProvider.get());
  }

  public static AppModule_ProvidesSpeedTestHandlerInitializerFactory create(
      AppModule module, Provider<SpeedTestHandler> speedTestHandlerProvider, Provider<AppVisibilityMonitor> appVisibilityMonitorProvider) {
    return new AppModule_ProvidesSpeedTestHandlerInitializerFactory(module, speedTestHandlerProvider, appVisibilityMonitorProvider);
  }

  public static SpeedTestHandlerInitializer providesSpeedTestHandlerInitializer(
      AppModule instance, SpeedTestHandler speedTestHandler, AppVisibilityMonitor appVisibilityMonitor) {
    // The static method can be called directly with an already built handler and monitor, skipping
    // both providers.
    return Preconditions.checkNotNullFromProvides(
        instance.providesSpeedTestHandlerInitializer(speedTestHandler, appVisibilityMonitor));
  }
}
