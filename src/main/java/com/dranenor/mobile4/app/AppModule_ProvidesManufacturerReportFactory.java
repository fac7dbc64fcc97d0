/*
 * Provides a ManufacturerReport built from a SamsungConnectivityListener. The listener is resolved
 * from its provider when get runs and then passed to AppModule.providesManufacturerReport. The
 * result is checked for null before it is returned, and the static method allows the same call
 * with a listener already in hand.
 */
package com.dranenor.mobile4.app;

import com.dranenor.manufacturers.samsung.SamsungConnectivityListener;
import com.dranenor.speedtestengine.reporting.subreports.ManufacturerReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesManufacturerReportFactory
    implements Factory<ManufacturerReport> {
  private final AppModule module;

  /**
   * The only dependency; its provider is queried only inside get, never when the factory is
   * constructed.
   */
  private final Provider<SamsungConnectivityListener> samsungConnectivityListenerProvider;

  public AppModule_ProvidesManufacturerReportFactory(
      AppModule module, Provider<SamsungConnectivityListener> samsungConnectivityListenerProvider) {
    this.module = module;
    this.samsungConnectivityListenerProvider = samsungConnectivityListenerProvider;
  }

  @Override
  public ManufacturerReport get() {
    // Fetches the listener and runs it through the static method, so get and direct callers share
    // the same null check.
    return providesManufacturerReport(module, samsungConnectivityListenerProvider.get());
  }

  public static AppModule_ProvidesManufacturerReportFactory create(
      AppModule module, Provider<SamsungConnectivityListener> samsungConnectivityListenerProvider) {
    return new AppModule_ProvidesManufacturerReportFactory(
        module, samsungConnectivityListenerProvider);
  }

  /**
   * Proxies {@link AppModule#providesManufacturerReport(SamsungConnectivityListener)}.
   */
  public static ManufacturerReport providesManufacturerReport(
      AppModule instance, SamsungConnectivityListener samsungConnectivityListener) {
    // A null report from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesManufacturerReport(samsungConnectivityListener));
  }
}
