/*
 * Supplies a ReportConfigListener by passing the ReportLogger from its single provider to
 * AppModule.providesReportConfigListener. Each get() repeats both the provider call and the module
 * call, and a null result from the module raises a NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.ReportConfigListener;
import com.dranenor.speedtestengine.reporting.ReportLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesReportConfigListenerFactory
        implements Factory<ReportConfigListener> {
    private final AppModule module;

    private final Provider<ReportLogger> loggerProvider;

    public AppModule_ProvidesReportConfigListenerFactory(
            AppModule module, Provider<ReportLogger> loggerProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public ReportConfigListener get() {
        return providesReportConfigListener(module, loggerProvider.get());
    }

    public static AppModule_ProvidesReportConfigListenerFactory create(
            AppModule module, Provider<ReportLogger> loggerProvider) {
        return new AppModule_ProvidesReportConfigListenerFactory(module, loggerProvider);
    }

    /**
     * Lets a caller that already holds a logger build the listener directly. The logger has the
     * type that AppModule_ProvidesReportLoggerFactory produces.
     */
    public static ReportConfigListener providesReportConfigListener(
            AppModule instance, ReportLogger logger) {
        return Preconditions.checkNotNullFromProvides(instance.providesReportConfigListener(logger));
    }
}
