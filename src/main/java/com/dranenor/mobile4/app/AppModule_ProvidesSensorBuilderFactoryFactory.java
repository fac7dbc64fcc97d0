package com.dranenor.mobile4.app;

import android.hardware.SensorManager;

import com.dranenor.speedtest.sensors.SensorListenerManager;
import com.dranenor.speedtestengine.reporting.asyncbuilder.SensorBuilderFactory;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies the SensorBuilderFactory from the SensorManager and the SensorListenerManager.
 */
public final class AppModule_ProvidesSensorBuilderFactoryFactory
    implements c<SensorBuilderFactory> {
  private final AppModule module;

  /**
   * Both this factory and the SensorListenerManager factory draw on a SensorManager binding.
   */
  private final f<SensorManager> sensorManagerProvider;

  private final f<SensorListenerManager> sensorListenerManagerProvider;

  public AppModule_ProvidesSensorBuilderFactoryFactory(
      AppModule module,
      f<SensorManager> sensorManagerProvider,
      f<SensorListenerManager> sensorListenerManagerProvider) {
    this.module = module;
    this.sensorManagerProvider = sensorManagerProvider;
    this.sensorListenerManagerProvider = sensorListenerManagerProvider;
  }

  @Override
  public SensorBuilderFactory get() {
    // The SensorManager is read before the SensorListenerManager, each once per call.
    return providesSensorBuilderFactory(
        module, sensorManagerProvider.get(), sensorListenerManagerProvider.get());
  }

  public static AppModule_ProvidesSensorBuilderFactoryFactory create(
      AppModule module,
      f<SensorManager> sensorManagerProvider,
      f<SensorListenerManager> sensorListenerManagerProvider) {
    return new AppModule_ProvidesSensorBuilderFactoryFactory(
        module, sensorManagerProvider, sensorListenerManagerProvider);
  }

  public static SensorBuilderFactory providesSensorBuilderFactory(
      AppModule instance,
      SensorManager sensorManager,
      SensorListenerManager sensorListenerManager) {
    return e.e(instance.providesSensorBuilderFactory(sensorManager, sensorListenerManager));
  }
}
