/*
 * Dagger factory whose only input is the module; get() returns the module's SpeedTestEngine after
 * a null check.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.SpeedTestEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSpeedTestEngineFactory implements Factory<SpeedTestEngine> {
  private final AppModule module;

  public AppModule_ProvidesSpeedTestEngineFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SpeedTestEngine get() {
    // No instance is stored, so repeated get() calls yield whatever the module returns each time,
    // possibly a new engine.
    return providesSpeedTestEngine(module);
  }

  public static AppModule_ProvidesSpeedTestEngineFactory create(AppModule module) {
    return new AppModule_ProvidesSpeedTestEngineFactory(module);
  }

  public static SpeedTestEngine providesSpeedTestEngine(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesSpeedTestEngine());
  }
}
