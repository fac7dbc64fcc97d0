/*
 * Builds an InProgressReportFactory from a serial background Executor, an ActiveReportFactory and
 * a ReportPipeline. get() obtains all three from providers and passes them, in that order, to
 * AppModule.providesInProgressReportFactory through the static helper. That helper throws
 * NullPointerException if the module returns null. This class only forwards the Executor and does
 * not check how it schedules work.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.ActiveReportFactory;
import com.dranenor.speedtestengine.reporting.InProgressReportFactory;
import com.dranenor.speedtestengine.reporting.ReportPipeline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.Executor;

public final class AppModule_ProvidesInProgressReportFactoryFactory implements Factory {
    private final AppModule module;
    /**
     * This provider yields a plain java.util.concurrent.Executor; get() casts to that interface,
     * not to any specific worker class.
     */
    private final Provider serialBackgroundWorkerProvider;
    private final Provider activeReportFactoryProvider;
    private final Provider reportPipelineProvider;

    public AppModule_ProvidesInProgressReportFactoryFactory(AppModule module, Provider serialBackgroundWorkerProvider, Provider activeReportFactoryProvider, Provider reportPipelineProvider) {
        this.module = module;
        this.serialBackgroundWorkerProvider = serialBackgroundWorkerProvider;
        this.activeReportFactoryProvider = activeReportFactoryProvider;
        this.reportPipelineProvider = reportPipelineProvider;
    }

    public static AppModule_ProvidesInProgressReportFactoryFactory create(AppModule module, Provider serialBackgroundWorkerProvider, Provider activeReportFactoryProvider, Provider reportPipelineProvider) {
        return new AppModule_ProvidesInProgressReportFactoryFactory(module, serialBackgroundWorkerProvider, activeReportFactoryProvider, reportPipelineProvider);
    }

    public static InProgressReportFactory providesInProgressReportFactory(AppModule instance, Executor serialBackgroundWorker, ActiveReportFactory activeReportFactory, ReportPipeline reportPipeline) {
        return Preconditions.checkNotNullFromProvides(instance.providesInProgressReportFactory(serialBackgroundWorker, activeReportFactory, reportPipeline));
    }

    @Override
    public InProgressReportFactory get() {
        // Each get() resolves every dependency anew from its provider before calling the module,
        // and a wrong binding type fails at the cast with ClassCastException.
        return providesInProgressReportFactory(module, (Executor) serialBackgroundWorkerProvider.get(), (ActiveReportFactory) activeReportFactoryProvider.get(), (ReportPipeline) reportPipelineProvider.get());
    }
}
