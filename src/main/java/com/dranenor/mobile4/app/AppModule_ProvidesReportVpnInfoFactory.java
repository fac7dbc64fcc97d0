/*
 * Supplies ReportVpnInfo by passing a VpnStatusProvider and a SpeedtestVpnStatusProvider to
 * AppModule.providesReportVpnInfo. Both are fetched on every get(), and a null result is rejected
 * with a NullPointerException. The ReportVpnInfo produced here is one of the inputs the
 * result-reporter integration helper factory in this package takes.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.ReportVpnInfo;
import com.dranenor.speedtestengine.reporting.SpeedtestVpnStatusProvider;
import com.dranenor.speedtestengine.reporting.VpnStatusProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesReportVpnInfoFactory implements Factory<ReportVpnInfo> {
    private final AppModule module;
    private final Provider<SpeedtestVpnStatusProvider> speedtestVpnStatusProvider;
    private final Provider<VpnStatusProvider> vpnStatusProvider;

    /**
     * The general VpnStatusProvider comes first and the speedtest-specific one second. The module
     * method reads them positionally in this order.
     */
    public AppModule_ProvidesReportVpnInfoFactory(AppModule appModule, Provider<VpnStatusProvider> vpnStatusProvider, Provider<SpeedtestVpnStatusProvider> speedtestVpnStatusProvider) {
        this.module = appModule;
        this.vpnStatusProvider = vpnStatusProvider;
        this.speedtestVpnStatusProvider = speedtestVpnStatusProvider;
    }

    public static AppModule_ProvidesReportVpnInfoFactory create(AppModule appModule, Provider<VpnStatusProvider> vpnStatusProvider, Provider<SpeedtestVpnStatusProvider> speedtestVpnStatusProvider) {
        return new AppModule_ProvidesReportVpnInfoFactory(appModule, vpnStatusProvider, speedtestVpnStatusProvider);
    }

    public static ReportVpnInfo providesReportVpnInfo(AppModule appModule, VpnStatusProvider vpnStatusProvider, SpeedtestVpnStatusProvider speedtestVpnStatusProvider) {
        // The check guarantees callers never receive a null ReportVpnInfo from this path.
        return Preconditions.checkNotNullFromProvides(appModule.providesReportVpnInfo(vpnStatusProvider, speedtestVpnStatusProvider));
    }

    @Override
    public ReportVpnInfo get() {
        // Both status providers are resolved before the module call, and nothing is reused across
        // calls.
        return providesReportVpnInfo(this.module, this.vpnStatusProvider.get(), this.speedtestVpnStatusProvider.get());
    }
}
