package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.ConfigurationManager;
import com.dranenor.speedtestengine.reporting.ReportFactory;
import com.dranenor.speedtestengine.reporting.ReportingExecutor;

import java.util.concurrent.ExecutorService;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies the ReportingExecutor from AppModule.provideReportingExecutorImpl. storeProvider holds
 * the ReportFactory and engineProvider holds the ConfigurationManager.
 */
public final class ReportingExecutorProviderFactory implements c<ReportingExecutor> {
    private final AppModule module;
    private final f<ExecutorService> executorProvider;
    private final f<ReportFactory> storeProvider;
    private final f<ConfigurationManager> engineProvider;

    private ReportingExecutorProviderFactory(AppModule module, f<ExecutorService> executorProvider, f<ReportFactory> storeProvider, f<ConfigurationManager> engineProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.engineProvider = engineProvider;
    }

    /**
     * The ExecutorService, ReportFactory and ConfigurationManager are resolved in that order on
     * each call. That order matches the parameters of provideReportingExecutorImpl.
     */
    @Override
    public ReportingExecutor get() {
        return provideReportingExecutor(module, executorProvider.get(), storeProvider.get(), engineProvider.get());
    }

    public static ReportingExecutorProviderFactory create(AppModule module, f<ExecutorService> executorProvider, f<ReportFactory> storeProvider, f<ConfigurationManager> engineProvider) {
        return new ReportingExecutorProviderFactory(module, executorProvider, storeProvider, engineProvider);
    }

    public static ReportingExecutor provideReportingExecutor(AppModule instance, ExecutorService threadPoolExecutor, ReportFactory reportFactory, ConfigurationManager configurationManager) {
        return e.e(instance.provideReportingExecutorImpl(threadPoolExecutor, reportFactory, configurationManager));
    }
}
