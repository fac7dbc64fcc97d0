/*
 * Builds a ConnectivityMonitor on demand by handing five resolved dependencies to AppModule's
 * providesConnectivityConnectivityMonitor. The constructor and create only store the module and
 * the providers. Nothing is resolved until get runs. get pulls each provider in argument order and
 * forwards the values to the static helper. That helper calls the module and rejects a null
 * result, so a module method that returns null fails here rather than later in the code that uses
 * the monitor.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.net.ConnectivityMonitor;
import com.dranenor.speedtest.app.net.override.OverrideDispatcher5G;
import com.dranenor.speedtest.app.net.override.TelephonyNetworkTypeOverride;
import com.dranenor.telephony.ServiceStateMonitor;
import com.dranenor.telephony.TelephonyDisplayInfoMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesConnectivityConnectivityMonitorFactory implements Factory<ConnectivityMonitor> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OverrideDispatcher5G> overrideDispatcher5GProvider;

  private final Provider<ServiceStateMonitor> serviceStateMonitorProvider;

  private final Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider;

  private final Provider<TelephonyNetworkTypeOverride> telephonyNetworkTypeOverrideProvider;

  public AppModule_ProvidesConnectivityConnectivityMonitorFactory(AppModule module,
      Provider<Context> contextProvider, Provider<OverrideDispatcher5G> overrideDispatcher5GProvider,
      Provider<ServiceStateMonitor> serviceStateMonitorProvider,
      Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider,
      Provider<TelephonyNetworkTypeOverride> telephonyNetworkTypeOverrideProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.overrideDispatcher5GProvider = overrideDispatcher5GProvider;
    this.serviceStateMonitorProvider = serviceStateMonitorProvider;
    this.telephonyDisplayInfoMonitorProvider = telephonyDisplayInfoMonitorProvider;
    this.telephonyNetworkTypeOverrideProvider = telephonyNetworkTypeOverrideProvider;
  }

  /**
   * Nothing is cached here: each call pulls a value from all five providers and invokes the module
   * method again. Whether callers share one monitor therefore depends on the providers and the
   * module, not on this class.
   */
  @Override
  public ConnectivityMonitor get() {
    return providesConnectivityConnectivityMonitor(module, contextProvider.get(), overrideDispatcher5GProvider.get(), serviceStateMonitorProvider.get(), telephonyDisplayInfoMonitorProvider.get(), telephonyNetworkTypeOverrideProvider.get());
  }

  public static AppModule_ProvidesConnectivityConnectivityMonitorFactory create(
      AppModule module, Provider<Context> contextProvider,
      Provider<OverrideDispatcher5G> overrideDispatcher5GProvider,
      Provider<ServiceStateMonitor> serviceStateMonitorProvider,
      Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider,
      Provider<TelephonyNetworkTypeOverride> telephonyNetworkTypeOverrideProvider) {
    return new AppModule_ProvidesConnectivityConnectivityMonitorFactory(module, contextProvider, overrideDispatcher5GProvider, serviceStateMonitorProvider, telephonyDisplayInfoMonitorProvider, telephonyNetworkTypeOverrideProvider);
  }

  /**
   * Static so callers that already hold resolved values can skip the providers.
   * checkNotNullFromProvides throws NullPointerException when the module returns null, and
   * otherwise returns that same instance unchanged.
   */
  public static ConnectivityMonitor providesConnectivityConnectivityMonitor(AppModule instance,
      Context context, OverrideDispatcher5G overrideDispatcher5G,
      ServiceStateMonitor serviceStateMonitor, TelephonyDisplayInfoMonitor telephonyVersionMonitor,
      TelephonyNetworkTypeOverride telephonyNetworkTypeOverride) {
    return Preconditions.checkNotNullFromProvides(instance.providesConnectivityConnectivityMonitor(context, overrideDispatcher5G, serviceStateMonitor, telephonyVersionMonitor, telephonyNetworkTypeOverride));
  }
}
