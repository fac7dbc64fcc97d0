/*
 * Supplies a SensorListenerManager that AppModule builds from a SafeTimerManager and the Android
 * SensorManager. get() resolves the timer manager first and the sensor manager second. It then
 * passes both through the static providesSensorListenerManager, which calls the module and throws
 * NullPointerException on a null result.
 */
package com.dranenor.mobile4.app;

import android.hardware.SensorManager;

import com.dranenor.speedtest.safetimer.SafeTimerManager;
import com.dranenor.speedtest.sensors.SensorListenerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesSensorListenerManagerFactory
    implements Factory<SensorListenerManager> {
  private final AppModule module;

  private final Provider<SafeTimerManager> safeTimerManagerProvider;

  private final Provider<SensorManager> sensorManagerProvider;

  /**
   * The constructor resolves nothing. Both dependencies are looked up only when get() runs, so
   * they need not exist when this factory is created.
   */
  public AppModule_ProvidesSensorListenerManagerFactory(
      AppModule module,
      Provider<SafeTimerManager> safeTimerManagerProvider,
      Provider<SensorManager> sensorManagerProvider) {
    this.module = module;
    this.safeTimerManagerProvider = safeTimerManagerProvider;
    this.sensorManagerProvider = sensorManagerProvider;
  }

  @Override
  public SensorListenerManager get() {
    return providesSensorListenerManager(
        module, safeTimerManagerProvider.get(), sensorManagerProvider.get());
  }

  public static AppModule_ProvidesSensorListenerManagerFactory create(
      AppModule module,
      Provider<SafeTimerManager> safeTimerManagerProvider,
      Provider<SensorManager> sensorManagerProvider) {
    return new AppModule_ProvidesSensorListenerManagerFactory(
        module, safeTimerManagerProvider, sensorManagerProvider);
  }

  /**
   * The parameter order is timer manager, then sensor manager, matching the module method, and
   * get() must keep passing them in this order.
   */
  public static SensorListenerManager providesSensorListenerManager(
      AppModule instance, SafeTimerManager safeTimerManager, SensorManager sensorManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesSensorListenerManager(safeTimerManager, sensorManager));
  }
}
