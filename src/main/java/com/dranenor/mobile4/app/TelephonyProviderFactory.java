package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.telephony.CellNetworkMonitor;
import com.dranenor.telephony.ServiceStateMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the ServiceStateMonitor through AppModule.provideTelephonyX. telephonyConfigProvider
 * holds the CellNetworkMonitor, not a configuration object.
 */
public final class TelephonyProviderFactory implements Factory<ServiceStateMonitor> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<CellNetworkMonitor> telephonyConfigProvider;

    private TelephonyProviderFactory(AppModule module, Provider<Context> contextProvider, Provider<CellNetworkMonitor> telephonyConfigProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.telephonyConfigProvider = telephonyConfigProvider;
    }

    /**
     * Context and CellNetworkMonitor are resolved on every call, in the order the module method
     * takes them.
     */
    @Override
    public ServiceStateMonitor get() {
        return provideTelephony(module, contextProvider.get(), telephonyConfigProvider.get());
    }

    public static TelephonyProviderFactory create(AppModule module, Provider<Context> contextProvider, Provider<CellNetworkMonitor> telephonyConfigProvider) {
        return new TelephonyProviderFactory(module, contextProvider, telephonyConfigProvider);
    }

    public static ServiceStateMonitor provideTelephony(AppModule instance, Context context, CellNetworkMonitor cellNetworkMonitor) {
        return Preconditions.checkNotNullFromProvides(instance.provideTelephonyX(context, cellNetworkMonitor));
    }
}
