/*
 * Supplies a ServiceStateMonitor by passing a Context and a CombinedActiveCellNetworkChangeMonitor
 * to AppModule.providesServiceStateMonitor. create only stores the providers. get() resolves them
 * and forwards them through the static provideTelephony, where checkNotNullFromProvides turns a
 * null module result into a NullPointerException.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.telephony.CombinedActiveCellNetworkChangeMonitor;
import com.dranenor.telephony.ServiceStateMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the ServiceStateMonitor through AppModule.provideTelephonyX. telephonyConfigProvider
 * holds the CombinedActiveCellNetworkChangeMonitor, not a configuration object.
 */
public final class TelephonyProviderFactory implements Factory<ServiceStateMonitor> {
    private final AppModule module;
    /**
     * Supplies the Context, passed first to the module method.
     */
    private final Provider<Context> contextProvider;
    private final Provider<CombinedActiveCellNetworkChangeMonitor> telephonyConfigProvider;

    private TelephonyProviderFactory(AppModule module, Provider<Context> contextProvider, Provider<CombinedActiveCellNetworkChangeMonitor> telephonyConfigProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.telephonyConfigProvider = telephonyConfigProvider;
    }

    /**
     * Context and CombinedActiveCellNetworkChangeMonitor are resolved on every call, in the order the module method
     * takes them.
     */
    @Override
    public ServiceStateMonitor get() {
        return provideTelephony(module, contextProvider.get(), telephonyConfigProvider.get());
    }

    public static TelephonyProviderFactory create(AppModule module, Provider<Context> contextProvider, Provider<CombinedActiveCellNetworkChangeMonitor> telephonyConfigProvider) {
        return new TelephonyProviderFactory(module, contextProvider, telephonyConfigProvider);
    }

    /**
     * cellNetworkMonitor receives the value from telephonyConfigProvider. Code that holds both
     * objects can call this directly without a factory.
     */
    public static ServiceStateMonitor provideTelephony(AppModule instance, Context context, CombinedActiveCellNetworkChangeMonitor cellNetworkMonitor) {
        return Preconditions.checkNotNullFromProvides(instance.providesServiceStateMonitor(context, cellNetworkMonitor));
    }
}
