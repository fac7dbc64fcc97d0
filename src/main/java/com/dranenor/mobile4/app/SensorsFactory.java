/*
 * Supplies a LocationSensor by passing a Context to AppModule.provideLocationSensor. get resolves
 * the Context on each call, and the static proxy turns a null module result into a
 * NullPointerException.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.sensors.LocationSensor;

public final class SensorsFactory implements dagger.internal.Factory<LocationSensor> {
  private final AppModule module;

  private final dagger.internal.Provider<Context> contextProvider;

  private SensorsFactory(AppModule module, dagger.internal.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationSensor get() {
    // No sensor is held here, so whether gets return one shared sensor is up to the module.
    return proxySensors(module, this.contextProvider.get());
  }

  public static SensorsFactory create(AppModule module, dagger.internal.Provider<Context> contextProvider) {
    return new SensorsFactory(module, contextProvider);
  }

  public static LocationSensor proxySensors(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLocationSensor(context));
  }
}
