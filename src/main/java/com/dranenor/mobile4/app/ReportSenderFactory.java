/*
 * Supplies ReportSender by handing an Executor, a ReportCleaner and a LocationResolver to
 * AppModule.provideReportSender. get() resolves the three providers and calls the static
 * provideReportSender, which enforces a non-null result through Dagger's Preconditions.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.LocationResolver;
import com.dranenor.speedtestengine.reporting.ReportCleaner;
import com.dranenor.speedtestengine.reporting.ReportSender;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReportSenderFactory implements Factory<ReportSender> {
    private final Provider<Executor> executorProvider;
    /**
     * The names lag the types: reportingProvider yields ReportCleaner and reportProvider yields
     * LocationResolver.
     */
    private final Provider<ReportCleaner> reportingProvider;
    private final AppModule module;
    private final Provider<LocationResolver> reportProvider;

    private ReportSenderFactory(AppModule appModule, Provider<Executor> executorProvider, Provider<ReportCleaner> reportingProvider, Provider<LocationResolver> reportProvider) {
        this.module = appModule;
        this.executorProvider = executorProvider;
        this.reportingProvider = reportingProvider;
        this.reportProvider = reportProvider;
    }

    public static ReportSenderFactory create(AppModule appModule, Provider<Executor> executorProvider, Provider<ReportCleaner> reportingProvider, Provider<LocationResolver> reportProvider) {
        return new ReportSenderFactory(appModule, executorProvider, reportingProvider, reportProvider);
    }

    /**
     * The parameter order executor, cleaner, resolver must follow the module method. The types are
     * distinct, so a swap fails to compile.
     */
    public static ReportSender provideReportSender(AppModule appModule, Executor executor, ReportCleaner reportCleaner, LocationResolver locationResolver) {
        return Preconditions.checkNotNullFromProvides(appModule.provideReportSender(executor, reportCleaner, locationResolver));
    }

    @Override
    public ReportSender get() {
        // Every call resolves the providers and asks the module again.
        return provideReportSender(this.module, this.executorProvider.get(), this.reportingProvider.get(), this.reportProvider.get());
    }
}
