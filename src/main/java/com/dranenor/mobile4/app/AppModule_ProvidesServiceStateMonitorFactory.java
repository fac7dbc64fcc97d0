/*
 * Supplies a ServiceStateMonitor built from an Android Context and a
 * CombinedActiveCellNetworkChangeMonitor. Each get() resolves the context first, then the change
 * monitor, and passes both to AppModule.providesServiceStateMonitor. No result is stored, so the
 * module method runs again on every call.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.telephony.CombinedActiveCellNetworkChangeMonitor;
import com.dranenor.telephony.ServiceStateMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesServiceStateMonitorFactory implements Factory<ServiceStateMonitor> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    /**
     * Resolved after the context on each get(); its value goes to the module method and is not
     * kept by this factory.
     */
    private final Provider<CombinedActiveCellNetworkChangeMonitor> combinedActiveCellNetworkChangeMonitorProvider;

    public AppModule_ProvidesServiceStateMonitorFactory(AppModule module, Provider<Context> contextProvider, Provider<CombinedActiveCellNetworkChangeMonitor> combinedActiveCellNetworkChangeMonitorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.combinedActiveCellNetworkChangeMonitorProvider = combinedActiveCellNetworkChangeMonitorProvider;
    }

    public static AppModule_ProvidesServiceStateMonitorFactory create(AppModule module, Provider<Context> contextProvider, Provider<CombinedActiveCellNetworkChangeMonitor> combinedActiveCellNetworkChangeMonitorProvider) {
        return new AppModule_ProvidesServiceStateMonitorFactory(module, contextProvider, combinedActiveCellNetworkChangeMonitorProvider);
    }

    public static ServiceStateMonitor providesServiceStateMonitor(AppModule instance, Context context, CombinedActiveCellNetworkChangeMonitor combinedActiveCellNetworkChangeMonitor) {
        // A null from the module method is rejected with a NullPointerException, so a
        // ServiceStateMonitor obtained through this path is not null.
        return Preconditions.checkNotNullFromProvides(instance.providesServiceStateMonitor(context, combinedActiveCellNetworkChangeMonitor));
    }

    @Override
    public ServiceStateMonitor get() {
        return providesServiceStateMonitor(module, contextProvider.get(), combinedActiveCellNetworkChangeMonitorProvider.get());
    }
}
