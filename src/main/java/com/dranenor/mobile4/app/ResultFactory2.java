/*
 * Produces a StartupListener through AppModule.provideResult from a SpeedTestHandler and an
 * ActivityMonitor. StartupListener is used without an import, so it is declared in this same
 * package.
 */
package com.dranenor.mobile4.app;

import com.dranenor.app.ActivityMonitor;
import com.dranenor.speedtestengine.SpeedTestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResultFactory2 implements Factory<StartupListener> {
  private final AppModule module;

  /**
   * Supplies the SpeedTestHandler, the type SpeedTestEngineFactory produces, passed as engine.
   */
  private final Provider<SpeedTestHandler> engineProvider;

  private final Provider<ActivityMonitor> activityMonitorProvider;

  private ResultFactory2(AppModule module, Provider<SpeedTestHandler> engineProvider,
      Provider<ActivityMonitor> activityMonitorProvider) {
    this.module = module;
    this.engineProvider = engineProvider;
    this.activityMonitorProvider = activityMonitorProvider;
  }

  /**
   * The engine is resolved before the activity monitor, and both are requested again on each call.
   */
  @Override
  public StartupListener get() {
    return provideResult(module, engineProvider.get(), activityMonitorProvider.get());
  }

  public static ResultFactory2 create(AppModule module, Provider<SpeedTestHandler> engineProvider,
      Provider<ActivityMonitor> activityMonitorProvider) {
    return new ResultFactory2(module, engineProvider, activityMonitorProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static StartupListener provideResult(AppModule instance, SpeedTestHandler engine,
      ActivityMonitor activityMonitor) {
    return Preconditions.checkNotNullFromProvides(instance.provideResult(engine, activityMonitor));
  }
}
