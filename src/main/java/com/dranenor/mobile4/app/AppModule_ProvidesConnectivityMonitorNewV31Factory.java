/*
 * Produces a ConnectivityMonitor through AppModule's providesConnectivityMonitorNewV31. Unlike the
 * module method that also takes the 5G override dependencies, this one is fed only a Context, a
 * ServiceStateMonitor and a TelephonyDisplayInfoMonitor. The providers are stored at construction
 * and resolved only when get runs.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.net.ConnectivityMonitor;
import com.dranenor.telephony.ServiceStateMonitor;
import com.dranenor.telephony.TelephonyDisplayInfoMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesConnectivityMonitorNewV31Factory implements Factory<ConnectivityMonitor> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ServiceStateMonitor> serviceStateMonitorProvider;

  private final Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider;

  public AppModule_ProvidesConnectivityMonitorNewV31Factory(AppModule module,
      Provider<Context> contextProvider,
      Provider<ServiceStateMonitor> serviceStateMonitorProvider,
      Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serviceStateMonitorProvider = serviceStateMonitorProvider;
    this.telephonyDisplayInfoMonitorProvider = telephonyDisplayInfoMonitorProvider;
  }

  /**
   * Java evaluates arguments left to right, so the context is resolved first, then the
   * service-state monitor, then the display-info monitor. If any provider throws, the module
   * method is never reached.
   */
  @Override
  public ConnectivityMonitor get() {
    return providesConnectivityMonitorNewV31(module, contextProvider.get(), serviceStateMonitorProvider.get(), telephonyDisplayInfoMonitorProvider.get());
  }

  public static AppModule_ProvidesConnectivityMonitorNewV31Factory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<ServiceStateMonitor> serviceStateMonitorProvider,
      Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider) {
    return new AppModule_ProvidesConnectivityMonitorNewV31Factory(module, contextProvider, serviceStateMonitorProvider, telephonyDisplayInfoMonitorProvider);
  }

  /**
   * The third parameter is named telephonyVersionMonitor but carries the
   * TelephonyDisplayInfoMonitor. A null result from the module raises NullPointerException.
   */
  public static ConnectivityMonitor providesConnectivityMonitorNewV31(AppModule instance,
      Context context, ServiceStateMonitor serviceStateMonitor,
      TelephonyDisplayInfoMonitor telephonyVersionMonitor) {
    return Preconditions.checkNotNullFromProvides(instance.providesConnectivityMonitorNewV31(context, serviceStateMonitor, telephonyVersionMonitor));
  }
}
