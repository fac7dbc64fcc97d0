/*
 * Supplies a ReportManager built by AppModule.providesReportManager from a queue processor, a
 * queue and an active-report factory, each pulled from its provider on every get(). The
 * constructor and create only store references. The static providesReportManager lets a caller
 * pass ready values and still get the null check on the module's result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.ActiveReportFactory;
import com.dranenor.speedtestengine.reporting.ReportManager;
import com.dranenor.speedtestengine.reporting.ReportQueue;
import com.dranenor.speedtestengine.reporting.ReportQueueProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesReportManagerFactory implements Factory<ReportManager> {
    private final AppModule module;

    private final Provider<ReportQueueProcessor> queueProcessorProvider;

    private final Provider<ReportQueue> queueProvider;

    private final Provider<ActiveReportFactory> activeReportFactoryProvider;

    public AppModule_ProvidesReportManagerFactory(
            AppModule module,
            Provider<ReportQueueProcessor> queueProcessorProvider,
            Provider<ReportQueue> queueProvider,
            Provider<ActiveReportFactory> activeReportFactoryProvider) {
        this.module = module;
        this.queueProcessorProvider = queueProcessorProvider;
        this.queueProvider = queueProvider;
        this.activeReportFactoryProvider = activeReportFactoryProvider;
    }

    @Override
    public ReportManager get() {
        // The three providers are asked left to right: queue processor, then queue, then
        // active-report factory. If queueProvider throws, activeReportFactoryProvider is never
        // called and no ReportManager is created.
        return providesReportManager(
                module,
                queueProcessorProvider.get(),
                queueProvider.get(),
                activeReportFactoryProvider.get());
    }

    public static AppModule_ProvidesReportManagerFactory create(
            AppModule module,
            Provider<ReportQueueProcessor> queueProcessorProvider,
            Provider<ReportQueue> queueProvider,
            Provider<ActiveReportFactory> activeReportFactoryProvider) {
        return new AppModule_ProvidesReportManagerFactory(
                module, queueProcessorProvider, queueProvider, activeReportFactoryProvider);
    }

    /**
     * ReportManager is also an input of AppModule_ProvidesReportManagerPolicyFactory. A
     * ReportManager obtained here can be passed straight to that factory's static method.
     */
    public static ReportManager providesReportManager(
            AppModule instance,
            ReportQueueProcessor queueProcessor,
            ReportQueue queue,
            ActiveReportFactory activeReportFactory) {
        return Preconditions.checkNotNullFromProvides(instance.providesReportManager(
                queueProcessor, queue, activeReportFactory));
    }
}
