/*
 * Supplies a SensorBuilderFactory that AppModule builds from the Android SensorManager and a
 * SensorListenerManager. The two providers are stored at construction and resolved only inside
 * get(), SensorManager first. The static providesSensorBuilderFactory then forwards both to the
 * module and rejects a null return.
 */
package com.dranenor.mobile4.app;

import android.hardware.SensorManager;

import com.dranenor.speedtest.sensors.SensorListenerManager;
import com.dranenor.speedtestengine.reporting.asyncbuilder.SensorBuilderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesSensorBuilderFactoryFactory
    implements Factory<SensorBuilderFactory> {
  private final AppModule module;

  private final Provider<SensorManager> sensorManagerProvider;

  private final Provider<SensorListenerManager> sensorListenerManagerProvider;

  public AppModule_ProvidesSensorBuilderFactoryFactory(
      AppModule module,
      Provider<SensorManager> sensorManagerProvider,
      Provider<SensorListenerManager> sensorListenerManagerProvider) {
    this.module = module;
    this.sensorManagerProvider = sensorManagerProvider;
    this.sensorListenerManagerProvider = sensorListenerManagerProvider;
  }

  @Override
  public SensorBuilderFactory get() {
    // Because nothing is cached, every call resolves both providers again. Whether the same
    // SensorManager or SensorListenerManager instances come back depends on how those providers
    // are bound.
    return providesSensorBuilderFactory(
        module, sensorManagerProvider.get(), sensorListenerManagerProvider.get());
  }

  public static AppModule_ProvidesSensorBuilderFactoryFactory create(
      AppModule module,
      Provider<SensorManager> sensorManagerProvider,
      Provider<SensorListenerManager> sensorListenerManagerProvider) {
    return new AppModule_ProvidesSensorBuilderFactoryFactory(
        module, sensorManagerProvider, sensorListenerManagerProvider);
  }

  /**
   * Callers that already hold both dependencies can use this static method directly and skip the
   * factory object.
   */
  public static SensorBuilderFactory providesSensorBuilderFactory(
      AppModule instance,
      SensorManager sensorManager,
      SensorListenerManager sensorListenerManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesSensorBuilderFactory(sensorManager, sensorListenerManager));
  }
}
