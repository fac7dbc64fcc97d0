/*
 * Supplies a CellStateTracker by passing a ServiceStateMonitor to
 * AppModule.provideCellStateTracker. get resolves the monitor on each call, and the static proxy
 * calls the module and throws a NullPointerException on a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.utils.CellStateTracker;
import com.dranenor.telephony.ServiceStateMonitor;

public final class UtilsFactory2 implements dagger.internal.Factory<CellStateTracker> {
  private final AppModule module;

  /**
   * Holds the telephony ServiceStateMonitor provider, the tracker's only input.
   */
  private final dagger.internal.Provider<ServiceStateMonitor> telephonyProvider;

  private UtilsFactory2(AppModule module,
      dagger.internal.Provider<ServiceStateMonitor> telephonyProvider) {
    this.module = module;
    this.telephonyProvider = telephonyProvider;
  }

  @Override
  public CellStateTracker get() {
    // Nothing is cached, so every get reaches the module again.
    return proxyUtils(module, this.telephonyProvider.get());
  }

  public static UtilsFactory2 create(AppModule module,
      dagger.internal.Provider<ServiceStateMonitor> telephonyProvider) {
    return new UtilsFactory2(module, telephonyProvider);
  }

  public static CellStateTracker proxyUtils(AppModule instance, ServiceStateMonitor telephony) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCellStateTracker(telephony));
  }
}
