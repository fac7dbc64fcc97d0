/*
 * Builds a ReportPipeline by calling AppModule.providesReportPipeline with a Context, an
 * ExecutorService and a ReportManager. Each value is fetched from its Provider on every get(), and
 * a null result is refused with a NullPointerException from
 * Preconditions.checkNotNullFromProvides.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.ReportManager;
import com.dranenor.speedtestengine.reporting.ReportPipeline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.ExecutorService;

public final class AppModule_ProvidesReportPipelineFactory implements Factory<ReportPipeline> {
    private final Provider<Context> contextProvider;
    private final AppModule module;
    private final Provider<ReportManager> reportManagerProvider;
    private final Provider<ExecutorService> serialBackgroundWorkerProvider;

    /**
     * The ExecutorService Provider here is the one stored as the serial background worker. Because
     * ExecutorService is a broad type, wiring in any other executor would still compile, so the
     * binding alone keeps the right one in place.
     */
    public AppModule_ProvidesReportPipelineFactory(AppModule appModule, Provider<Context> contextProvider, Provider<ExecutorService> serialBackgroundWorkerProvider, Provider<ReportManager> reportManagerProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
        this.serialBackgroundWorkerProvider = serialBackgroundWorkerProvider;
        this.reportManagerProvider = reportManagerProvider;
    }

    public static AppModule_ProvidesReportPipelineFactory create(AppModule appModule, Provider<Context> contextProvider, Provider<ExecutorService> serialBackgroundWorkerProvider, Provider<ReportManager> reportManagerProvider) {
        return new AppModule_ProvidesReportPipelineFactory(appModule, contextProvider, serialBackgroundWorkerProvider, reportManagerProvider);
    }

    public static ReportPipeline providesReportPipeline(AppModule appModule, Context context, ExecutorService executorService, ReportManager reportManager) {
        // A null return from the module becomes a NullPointerException at this point rather than a
        // null pipeline reaching its users.
        return Preconditions.checkNotNullFromProvides(appModule.providesReportPipeline(context, executorService, reportManager));
    }

    @Override
    public ReportPipeline get() {
        // Arguments resolve in order: Context, executor, then ReportManager. A fresh pipeline is
        // requested from the module on each call, since nothing is cached here.
        return providesReportPipeline(this.module, this.contextProvider.get(), this.serialBackgroundWorkerProvider.get(), this.reportManagerProvider.get());
    }
}
