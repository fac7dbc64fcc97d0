package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.ActiveReportFactory;
import com.dranenor.speedtestengine.reporting.InProgressReportFactory;
import com.dranenor.speedtestengine.reporting.ReportPipeline;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

import java.util.concurrent.Executor;

/**
 * Builds an InProgressReportFactory from an Executor, an ActiveReportFactory and a ReportPipeline.
 * All three are fetched again on every get() call.
 */
public final class AppModule_ProvidesInProgressReportFactoryFactory implements c {
    private final AppModule module;
    private final f serialBackgroundWorkerProvider;
    private final f activeReportFactoryProvider;
    private final f reportPipelineProvider;

    public AppModule_ProvidesInProgressReportFactoryFactory(AppModule module, f serialBackgroundWorkerProvider, f activeReportFactoryProvider, f reportPipelineProvider) {
        this.module = module;
        this.serialBackgroundWorkerProvider = serialBackgroundWorkerProvider;
        this.activeReportFactoryProvider = activeReportFactoryProvider;
        this.reportPipelineProvider = reportPipelineProvider;
    }

    public static AppModule_ProvidesInProgressReportFactoryFactory create(AppModule module, f serialBackgroundWorkerProvider, f activeReportFactoryProvider, f reportPipelineProvider) {
        return new AppModule_ProvidesInProgressReportFactoryFactory(module, serialBackgroundWorkerProvider, activeReportFactoryProvider, reportPipelineProvider);
    }

    /**
     * The static form takes dependencies that are already resolved, so callers can build the
     * factory without going through providers. Order is executor, active report factory, pipeline.
     */
    public static InProgressReportFactory providesInProgressReportFactory(AppModule instance, Executor serialBackgroundWorker, ActiveReportFactory activeReportFactory, ReportPipeline reportPipeline) {
        return (InProgressReportFactory) e.e(instance.providesInProgressReportFactory(serialBackgroundWorker, activeReportFactory, reportPipeline));
    }

    @Override
    public InProgressReportFactory get() {
        // serialBackgroundWorkerProvider must yield a java.util.concurrent.Executor, or this cast
        // throws ClassCastException.
        return providesInProgressReportFactory(module, (Executor) serialBackgroundWorkerProvider.get(), (ActiveReportFactory) activeReportFactoryProvider.get(), (ReportPipeline) reportPipelineProvider.get());
    }
}
