/*
 * Builds a TelephonyNetworkTypeOverride from four inputs: a Context, an OverrideDispatcher5G, a
 * ServiceStateMonitor and a TelephonyDisplayInfoMonitor. get() resolves each input through its own
 * Provider and hands them to the AppModule in that order, then rejects a null result. The display
 * info monitor input is what the TelephonyDisplayInfoMonitor factory supplies. No override object
 * is kept between calls.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.net.override.OverrideDispatcher5G;
import com.dranenor.speedtest.app.net.override.TelephonyNetworkTypeOverride;
import com.dranenor.telephony.ServiceStateMonitor;
import com.dranenor.telephony.TelephonyDisplayInfoMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesTelephonyNetworkTypeOverrideFactory implements Factory<TelephonyNetworkTypeOverride> {
    private final Provider<Context> contextProvider;
    private final AppModule module;
    /**
     * Provides the OverrideDispatcher5G passed second to the module method.
     */
    private final Provider<OverrideDispatcher5G> overrideDispatcher5GProvider;
    private final Provider<ServiceStateMonitor> serviceStateMonitorProvider;
    /**
     * Provides the TelephonyDisplayInfoMonitor, the last argument to the module method.
     */
    private final Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider;

    /**
     * The constructor and create both take providers in module-parameter order. The distinct
     * generic types mean a reordering is caught at compile time.
     */
    public AppModule_ProvidesTelephonyNetworkTypeOverrideFactory(AppModule appModule, Provider<Context> contextProvider, Provider<OverrideDispatcher5G> overrideDispatcher5GProvider, Provider<ServiceStateMonitor> serviceStateMonitorProvider, Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
        this.overrideDispatcher5GProvider = overrideDispatcher5GProvider;
        this.serviceStateMonitorProvider = serviceStateMonitorProvider;
        this.telephonyDisplayInfoMonitorProvider = telephonyDisplayInfoMonitorProvider;
    }

    public static AppModule_ProvidesTelephonyNetworkTypeOverrideFactory create(AppModule appModule, Provider<Context> contextProvider, Provider<OverrideDispatcher5G> overrideDispatcher5GProvider, Provider<ServiceStateMonitor> serviceStateMonitorProvider, Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider) {
        return new AppModule_ProvidesTelephonyNetworkTypeOverrideFactory(appModule, contextProvider, overrideDispatcher5GProvider, serviceStateMonitorProvider, telephonyDisplayInfoMonitorProvider);
    }

    public static TelephonyNetworkTypeOverride providesTelephonyNetworkTypeOverride(AppModule appModule, Context context, OverrideDispatcher5G overrideDispatcher5G, ServiceStateMonitor serviceStateMonitor, TelephonyDisplayInfoMonitor telephonyDisplayInfoMonitor) {
        // checkNotNullFromProvides throws a NullPointerException if the module yields null, so
        // consumers can use the override without a null check.
        return Preconditions.checkNotNullFromProvides(appModule.providesTelephonyNetworkTypeOverride(context, overrideDispatcher5G, serviceStateMonitor, telephonyDisplayInfoMonitor));
    }

    @Override
    public TelephonyNetworkTypeOverride get() {
        // Providers are asked left to right: Context, the 5G dispatcher, the service state
        // monitor, then the display info monitor. One that throws prevents the remaining lookups
        // and the module call.
        return providesTelephonyNetworkTypeOverride(this.module, this.contextProvider.get(), this.overrideDispatcher5GProvider.get(), this.serviceStateMonitorProvider.get(), this.telephonyDisplayInfoMonitorProvider.get());
    }
}
