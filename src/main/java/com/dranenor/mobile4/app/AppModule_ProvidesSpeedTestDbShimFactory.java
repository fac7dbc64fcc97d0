/*
 * Dagger factory whose only dependency is the module: get() asks the module for a SpeedTestDbShim
 * and rejects a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.SpeedTestDbShim;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSpeedTestDbShimFactory implements Factory<SpeedTestDbShim> {
  private final AppModule module;

  public AppModule_ProvidesSpeedTestDbShimFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SpeedTestDbShim get() {
    // Calls the module anew on every get(), so any single-instance behaviour has to come from
    // scoping outside this class.
    return providesSpeedTestDbShim(module);
  }

  public static AppModule_ProvidesSpeedTestDbShimFactory create(AppModule module) {
    return new AppModule_ProvidesSpeedTestDbShimFactory(module);
  }

  public static SpeedTestDbShim providesSpeedTestDbShim(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesSpeedTestDbShim());
  }
}
