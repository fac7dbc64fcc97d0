/*
 * Supplies a ReportLogger from AppModule.providesReportLogger, which takes no arguments, so this
 * factory holds only the module and needs no Provider. Each get() calls the module again and fails
 * with a NullPointerException if the module returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.ReportLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesReportLoggerFactory implements Factory<ReportLogger> {
    private final AppModule module;

    public AppModule_ProvidesReportLoggerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ReportLogger get() {
        return providesReportLogger(module);
    }

    public static AppModule_ProvidesReportLoggerFactory create(AppModule module) {
        return new AppModule_ProvidesReportLoggerFactory(module);
    }

    public static ReportLogger providesReportLogger(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesReportLogger());
    }
}
