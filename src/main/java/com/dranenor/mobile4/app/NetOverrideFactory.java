/*
 * Supplies a ConnectivityMonitor by handing a Context, an OverrideDispatcher, a
 * ServiceStateMonitor, a TelephonyDisplayInfoMonitor and a TelephonyNetworkTypeOverride to
 * AppModule.provideNetOverride. create() stores the module and the five providers. get() resolves
 * them in constructor order and forwards to the static provideNetOverride, which turns a null
 * module result into a NullPointerException.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.net.ConnectivityMonitor;
import com.dranenor.speedtest.app.net.override.TelephonyNetworkTypeOverride;
import com.dranenor.speedtest.app.net.override.OverrideDispatcher;
import com.dranenor.telephony.ServiceStateMonitor;
import com.dranenor.telephony.TelephonyDisplayInfoMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * One of two ConnectivityMonitor factories in this package. This one also takes an
 * OverrideDispatcher and a TelephonyNetworkTypeOverride and calls provideNetOverride.
 * NetworkOverrideFactory passes only the context and the telephony monitors.
 */
public final class NetOverrideFactory implements Factory<ConnectivityMonitor> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * overrideProvider yields the OverrideDispatcher, the second module argument.
   */
  private final Provider<OverrideDispatcher> overrideProvider;

  private final Provider<ServiceStateMonitor> telephonyProvider;

  /**
   * carrierProvider yields the TelephonyDisplayInfoMonitor.
   */
  private final Provider<TelephonyDisplayInfoMonitor> carrierProvider;

  /**
   * overrideSettingsProvider yields the TelephonyNetworkTypeOverride, the last module argument.
   */
  private final Provider<TelephonyNetworkTypeOverride> overrideSettingsProvider;

  private NetOverrideFactory(AppModule module, Provider<Context> contextProvider,
      Provider<OverrideDispatcher> overrideProvider, Provider<ServiceStateMonitor> telephonyProvider,
      Provider<TelephonyDisplayInfoMonitor> carrierProvider,
      Provider<TelephonyNetworkTypeOverride> overrideSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.overrideProvider = overrideProvider;
    this.telephonyProvider = telephonyProvider;
    this.carrierProvider = carrierProvider;
    this.overrideSettingsProvider = overrideSettingsProvider;
  }

  @Override
  public ConnectivityMonitor get() {
    // Providers are called left to right on every get(), so each request costs five lookups and
    // one module call, and nothing is kept between calls.
    return provideNetOverride(module, contextProvider.get(), overrideProvider.get(), telephonyProvider.get(), carrierProvider.get(), overrideSettingsProvider.get());
  }

  public static NetOverrideFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<OverrideDispatcher> overrideProvider,
      Provider<ServiceStateMonitor> telephonyProvider,
      Provider<TelephonyDisplayInfoMonitor> carrierProvider,
      Provider<TelephonyNetworkTypeOverride> overrideSettingsProvider) {
    return new NetOverrideFactory(module, contextProvider, overrideProvider, telephonyProvider, carrierProvider, overrideSettingsProvider);
  }

  /**
   * All five parameter types differ, so a misordered call fails to compile. The order still has to
   * track provideNetOverride if its signature changes.
   */
  public static ConnectivityMonitor provideNetOverride(AppModule instance, Context context,
      OverrideDispatcher overrider, ServiceStateMonitor telephony, TelephonyDisplayInfoMonitor carrierInfo,
      TelephonyNetworkTypeOverride settings) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetOverride(context, overrider, telephony, carrierInfo, settings));
  }
}
