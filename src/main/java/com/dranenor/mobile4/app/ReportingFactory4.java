/*
 * Supplies ReportVpnInfo by passing a ConnectivityGate and a SpeedtestVpnStatusProvider to
 * AppModule.provideReporter. create stores the module and both Providers, and each get() resolves
 * them, gate first, then calls the static provideReporter.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.ConnectivityGate;
import com.dranenor.speedtestengine.reporting.ReportVpnInfo;
import com.dranenor.speedtestengine.reporting.SpeedtestVpnStatusProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for ReportVpnInfo, built by AppModule.provideReporter from a ConnectivityGate and a
 * SpeedtestVpnStatusProvider.
 */
public final class ReportingFactory4 implements Factory<ReportVpnInfo> {
    private final AppModule module;
    /**
     * Despite the names, reportConfigProvider yields the ConnectivityGate and
     * reportSessionProvider yields the SpeedtestVpnStatusProvider.
     */
    private final Provider<ConnectivityGate> reportConfigProvider;
    private final Provider<SpeedtestVpnStatusProvider> reportSessionProvider;

    private ReportingFactory4(AppModule module,
                              Provider<ConnectivityGate> reportConfigProvider,
                              Provider<SpeedtestVpnStatusProvider> reportSessionProvider) {
        this.module = module;
        this.reportConfigProvider = reportConfigProvider;
        this.reportSessionProvider = reportSessionProvider;
    }

    /**
     * No ReportVpnInfo is kept, so every call reaches the module again.
     */
    @Override public ReportVpnInfo get() {
        return provideReporter(module, reportConfigProvider.get(), reportSessionProvider.get());
    }

    public static ReportingFactory4 create(AppModule module,
                                           Provider<ConnectivityGate> reportConfigProvider,
                                           Provider<SpeedtestVpnStatusProvider> reportSessionProvider) {
        return new ReportingFactory4(module, reportConfigProvider, reportSessionProvider);
    }

    /**
     * Distinct parameter types make a swapped call a compile error, and a null from the module
     * raises a NullPointerException.
     */
    public static ReportVpnInfo provideReporter(AppModule instance,
                                              ConnectivityGate reportConfig,
                                              SpeedtestVpnStatusProvider reportSession) {
        return Preconditions.checkNotNullFromProvides(instance.provideReporter(reportConfig, reportSession));
    }
}
