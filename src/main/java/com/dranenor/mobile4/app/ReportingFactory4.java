package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.ConnectivityGate;
import com.dranenor.speedtestengine.reporting.ReportSaver;
import com.dranenor.speedtestengine.reporting.ReportSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for ReportSaver, built by AppModule.provideReporter from a ConnectivityGate and a
 * ReportSession.
 */
public final class ReportingFactory4 implements Factory<ReportSaver> {
    private final AppModule module;
    private final Provider<ConnectivityGate> reportConfigProvider;
    private final Provider<ReportSession> reportSessionProvider;

    private ReportingFactory4(AppModule module,
                              Provider<ConnectivityGate> reportConfigProvider,
                              Provider<ReportSession> reportSessionProvider) {
        this.module = module;
        this.reportConfigProvider = reportConfigProvider;
        this.reportSessionProvider = reportSessionProvider;
    }

    /**
     * Resolves the gate before the session on each call and keeps nothing, so every get() reaches
     * the module again.
     */
    @Override public ReportSaver get() {
        return provideReporter(module, reportConfigProvider.get(), reportSessionProvider.get());
    }

    public static ReportingFactory4 create(AppModule module,
                                           Provider<ConnectivityGate> reportConfigProvider,
                                           Provider<ReportSession> reportSessionProvider) {
        return new ReportingFactory4(module, reportConfigProvider, reportSessionProvider);
    }

    /**
     * reportConfig is the ConnectivityGate; a null from the module throws NullPointerException.
     */
    public static ReportSaver provideReporter(AppModule instance,
                                              ConnectivityGate reportConfig,
                                              ReportSession reportSession) {
        return Preconditions.checkNotNullFromProvides(instance.provideReporter(reportConfig, reportSession));
    }
}
