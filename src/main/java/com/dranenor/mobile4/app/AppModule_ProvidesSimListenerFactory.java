/*
 * Dagger factory that hands the module a ServiceStateMonitor, resolved from its provider, and
 * returns the SimListener the module builds from it. create() and the constructor only store the
 * module and the provider, so no work happens until get(). get() fetches the monitor and goes
 * through the static providesSimListener, so both paths share the same null check.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.utils.SimListener;
import com.dranenor.telephony.ServiceStateMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesSimListenerFactory implements Factory<SimListener> {
  private final AppModule module;

  private final Provider<ServiceStateMonitor> serviceStateMonitorProvider;

  public AppModule_ProvidesSimListenerFactory(
      AppModule module, Provider<ServiceStateMonitor> serviceStateMonitorProvider) {
    this.module = module;
    this.serviceStateMonitorProvider = serviceStateMonitorProvider;
  }

  @Override
  public SimListener get() {
    // Nothing is cached here: every get() fetches the monitor anew and calls the module again.
    return providesSimListener(module, serviceStateMonitorProvider.get());
  }

  public static AppModule_ProvidesSimListenerFactory create(
      AppModule module, Provider<ServiceStateMonitor> serviceStateMonitorProvider) {
    return new AppModule_ProvidesSimListenerFactory(module, serviceStateMonitorProvider);
  }

  /**
   * Static, so a caller that already holds a module and a ServiceStateMonitor can skip the
   * factory. The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SimListener providesSimListener(AppModule instance, ServiceStateMonitor serviceStateMonitor) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesSimListener(serviceStateMonitor));
  }
}
