/*
 * Assembles an AsyncDataReportFactory from four collaborators: a ReportBuilderConfigProvider, a
 * SensorBuilderFactory, the Android SensorManager and a SensorListenerManager. Their providers are
 * stored at construction and only queried in get, which passes the four results, together with the
 * AppModule, to the static providesAsyncDataReportFactory and from there to the module method. The
 * module's result is null-checked before it is returned.
 */
package com.dranenor.mobile4.app;

import android.hardware.SensorManager;

import com.dranenor.speedtest.sensors.SensorListenerManager;
import com.dranenor.speedtestengine.reporting.ReportBuilderConfigProvider;
import com.dranenor.speedtestengine.reporting.asyncbuilder.AsyncDataReportFactory;
import com.dranenor.speedtestengine.reporting.asyncbuilder.SensorBuilderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesAsyncDataReportFactoryFactory implements Factory<AsyncDataReportFactory> {
  private final AppModule module;

  // Holds a Provider of ReportBuilderConfigProvider, not the config provider itself; get calls it
  // to obtain one.
  private final Provider<ReportBuilderConfigProvider> configProvider;

  private final Provider<SensorBuilderFactory> sensorBuilderFactoryProvider;

  // Source of the platform SensorManager, which the module receives as its third argument.
  private final Provider<SensorManager> sensorManagerProvider;

  private final Provider<SensorListenerManager> sensorListenerManagerProvider;

  public AppModule_ProvidesAsyncDataReportFactoryFactory(AppModule module,
      Provider<ReportBuilderConfigProvider> configProvider,
      Provider<SensorBuilderFactory> sensorBuilderFactoryProvider,
      Provider<SensorManager> sensorManagerProvider,
      Provider<SensorListenerManager> sensorListenerManagerProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.sensorBuilderFactoryProvider = sensorBuilderFactoryProvider;
    this.sensorManagerProvider = sensorManagerProvider;
    this.sensorListenerManagerProvider = sensorListenerManagerProvider;
  }

  @Override
  public AsyncDataReportFactory get() {
    // Arguments are resolved in the order the module method declares them: config, sensor builder
    // factory, sensor manager, then sensor listener manager.
    return providesAsyncDataReportFactory(module, configProvider.get(), sensorBuilderFactoryProvider.get(), sensorManagerProvider.get(), sensorListenerManagerProvider.get());
  }

  public static AppModule_ProvidesAsyncDataReportFactoryFactory create(AppModule module,
      Provider<ReportBuilderConfigProvider> configProvider,
      Provider<SensorBuilderFactory> sensorBuilderFactoryProvider,
      Provider<SensorManager> sensorManagerProvider,
      Provider<SensorListenerManager> sensorListenerManagerProvider) {
    return new AppModule_ProvidesAsyncDataReportFactoryFactory(module, configProvider, sensorBuilderFactoryProvider, sensorManagerProvider, sensorListenerManagerProvider);
  }

  public static AsyncDataReportFactory providesAsyncDataReportFactory(AppModule instance,
      ReportBuilderConfigProvider configProvider, SensorBuilderFactory sensorBuilderFactory,
      SensorManager sensorManager, SensorListenerManager sensorListenerManager) {
    // A null factory from the module ends here as NullPointerException rather than reaching report
    // code.
    return Preconditions.checkNotNullFromProvides(instance.providesAsyncDataReportFactory(configProvider, sensorBuilderFactory, sensorManager, sensorListenerManager));
  }
}
