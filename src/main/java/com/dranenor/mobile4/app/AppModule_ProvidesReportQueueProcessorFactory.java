/*
 * Builds a ReportQueueProcessor via AppModule.providesReportQueueProcessor from five inputs: a
 * PartialFailedConfig, an OkHttpClient, an ExecutorService, a ReportQueue and a ResultDao. The
 * ReportQueue and ResultDao are the same types the queue and result-DAO factories in this package
 * produce. get() resolves all five Providers and forwards them through the static helper, which
 * throws a NullPointerException if the module returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.reporting.ReportQueue;
import com.dranenor.speedtestengine.reporting.ReportQueueProcessor;
import com.dranenor.speedtestengine.videostore.ResultDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.ExecutorService;

import okhttp3.OkHttpClient;

public final class AppModule_ProvidesReportQueueProcessorFactory implements Factory<ReportQueueProcessor> {
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<PartialFailedConfig> defaultConfigProvider;
    private final AppModule module;
    private final Provider<ReportQueue> reportQueueProvider;
    private final Provider<ExecutorService> serialBackgroundWorkerProvider;
    private final Provider<ResultDao> videoResultsDaoProvider;

    /**
     * Constructor order is config, client, executor, queue, DAO. The module method expects exactly
     * this order, and the declared field order above does not match it. The ExecutorService slot
     * is filled from the serial background worker Provider.
     */
    public AppModule_ProvidesReportQueueProcessorFactory(AppModule appModule, Provider<PartialFailedConfig> defaultConfigProvider, Provider<OkHttpClient> clientProvider, Provider<ExecutorService> serialBackgroundWorkerProvider, Provider<ReportQueue> reportQueueProvider, Provider<ResultDao> videoResultsDaoProvider) {
        this.module = appModule;
        this.defaultConfigProvider = defaultConfigProvider;
        this.clientProvider = clientProvider;
        this.serialBackgroundWorkerProvider = serialBackgroundWorkerProvider;
        this.reportQueueProvider = reportQueueProvider;
        this.videoResultsDaoProvider = videoResultsDaoProvider;
    }

    /**
     * Same contract and parameter order as the constructor.
     */
    public static AppModule_ProvidesReportQueueProcessorFactory create(AppModule appModule, Provider<PartialFailedConfig> defaultConfigProvider, Provider<OkHttpClient> clientProvider, Provider<ExecutorService> serialBackgroundWorkerProvider, Provider<ReportQueue> reportQueueProvider, Provider<ResultDao> videoResultsDaoProvider) {
        return new AppModule_ProvidesReportQueueProcessorFactory(appModule, defaultConfigProvider, clientProvider, serialBackgroundWorkerProvider, reportQueueProvider, videoResultsDaoProvider);
    }

    public static ReportQueueProcessor providesReportQueueProcessor(AppModule appModule, PartialFailedConfig partialFailedConfig, OkHttpClient okHttpClient, ExecutorService executorService, ReportQueue reportQueue, ResultDao resultDao) {
        // Turns a null result from the module into an immediate NullPointerException.
        return Preconditions.checkNotNullFromProvides(appModule.providesReportQueueProcessor(partialFailedConfig, okHttpClient, executorService, reportQueue, resultDao));
    }

    @Override
    public ReportQueueProcessor get() {
        // Each Provider is asked once per call, left to right. An exception from any of them stops
        // the call before the module runs.
        return providesReportQueueProcessor(this.module, this.defaultConfigProvider.get(), this.clientProvider.get(), this.serialBackgroundWorkerProvider.get(), this.reportQueueProvider.get(), this.videoResultsDaoProvider.get());
    }
}
