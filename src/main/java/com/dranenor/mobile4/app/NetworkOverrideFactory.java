/*
 * Supplies a ConnectivityMonitor from a Context, a ServiceStateMonitor and a
 * TelephonyDisplayInfoMonitor through AppModule.providesConnectivityMonitorNewV31. get() fetches
 * all three on each call and delegates to the static provideNetworkOverride.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.net.ConnectivityMonitor;
import com.dranenor.telephony.ServiceStateMonitor;
import com.dranenor.telephony.TelephonyDisplayInfoMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkOverrideFactory implements Factory<ConnectivityMonitor> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ServiceStateMonitor> telephonyProvider;

  /**
   * carrierProvider yields the TelephonyDisplayInfoMonitor, the third module argument.
   */
  private final Provider<TelephonyDisplayInfoMonitor> carrierProvider;

  private NetworkOverrideFactory(AppModule module, Provider<Context> contextProvider,
      Provider<ServiceStateMonitor> telephonyProvider,
      Provider<TelephonyDisplayInfoMonitor> carrierProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.telephonyProvider = telephonyProvider;
    this.carrierProvider = carrierProvider;
  }

  @Override
  public ConnectivityMonitor get() {
    // The Context is fetched first, then the service state monitor, then the display info monitor,
    // matching the module method's parameter order.
    return provideNetworkOverride(module, contextProvider.get(), telephonyProvider.get(), carrierProvider.get());
  }

  public static NetworkOverrideFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<ServiceStateMonitor> telephonyProvider,
      Provider<TelephonyDisplayInfoMonitor> carrierProvider) {
    return new NetworkOverrideFactory(module, contextProvider, telephonyProvider, carrierProvider);
  }

  public static ConnectivityMonitor provideNetworkOverride(AppModule instance,
      Context context, ServiceStateMonitor telephony, TelephonyDisplayInfoMonitor carrierInfo) {
    // The module method here is providesConnectivityMonitorNewV31, and no override dispatcher or
    // override settings are involved. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesConnectivityMonitorNewV31(context, telephony, carrierInfo));
  }
}
