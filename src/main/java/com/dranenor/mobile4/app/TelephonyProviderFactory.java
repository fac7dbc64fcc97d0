package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.telephony.CellNetworkMonitor;
import com.dranenor.telephony.ServiceStateMonitor;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies the ServiceStateMonitor through AppModule.provideTelephonyX. telephonyConfigProvider
 * holds the CellNetworkMonitor, not a configuration object.
 */
public final class TelephonyProviderFactory implements c<ServiceStateMonitor> {
    private final AppModule module;
    private final f<Context> contextProvider;
    private final f<CellNetworkMonitor> telephonyConfigProvider;

    private TelephonyProviderFactory(AppModule module, f<Context> contextProvider, f<CellNetworkMonitor> telephonyConfigProvider) {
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

    public static TelephonyProviderFactory create(AppModule module, f<Context> contextProvider, f<CellNetworkMonitor> telephonyConfigProvider) {
        return new TelephonyProviderFactory(module, contextProvider, telephonyConfigProvider);
    }

    public static ServiceStateMonitor provideTelephony(AppModule instance, Context context, CellNetworkMonitor cellNetworkMonitor) {
        return e.e(instance.provideTelephonyX(context, cellNetworkMonitor));
    }
}
