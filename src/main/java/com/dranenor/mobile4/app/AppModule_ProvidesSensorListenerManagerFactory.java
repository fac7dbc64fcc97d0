package com.dranenor.mobile4.app;

import android.hardware.SensorManager;

import com.dranenor.speedtest.safetimer.SafeTimerManager;
import com.dranenor.speedtest.sensors.SensorListenerManager;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies the SensorListenerManager from a SafeTimerManager and a SensorManager. This links the
 * sensor bindings to the safe timer binding.
 */
public final class AppModule_ProvidesSensorListenerManagerFactory
    implements c<SensorListenerManager> {
  private final AppModule module;

  private final f<SafeTimerManager> safeTimerManagerProvider;

  private final f<SensorManager> sensorManagerProvider;

  public AppModule_ProvidesSensorListenerManagerFactory(
      AppModule module,
      f<SafeTimerManager> safeTimerManagerProvider,
      f<SensorManager> sensorManagerProvider) {
    this.module = module;
    this.safeTimerManagerProvider = safeTimerManagerProvider;
    this.sensorManagerProvider = sensorManagerProvider;
  }

  @Override
  public SensorListenerManager get() {
    // The SafeTimerManager provider is asked before the SensorManager provider, following argument
    // order.
    return providesSensorListenerManager(
        module, safeTimerManagerProvider.get(), sensorManagerProvider.get());
  }

  public static AppModule_ProvidesSensorListenerManagerFactory create(
      AppModule module,
      f<SafeTimerManager> safeTimerManagerProvider,
      f<SensorManager> sensorManagerProvider) {
    return new AppModule_ProvidesSensorListenerManagerFactory(
        module, safeTimerManagerProvider, sensorManagerProvider);
  }

  public static SensorListenerManager providesSensorListenerManager(
      AppModule instance, SafeTimerManager safeTimerManager, SensorManager sensorManager) {
    return e.e(instance.providesSensorListenerManager(safeTimerManager, sensorManager));
  }
}
