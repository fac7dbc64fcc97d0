/*
 * Builds the ConfigReportManager from an ExecutorService, a ReportFactory and a
 * ConfigurationManager via AppModule.provideReportingExecutorImpl. create stores the three
 * providers. get() resolves them in parameter order on every call and passes them to the static
 * provideReportingExecutor, which turns a null module result into a NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.ConfigurationManager;
import com.dranenor.speedtestengine.reporting.ReportFactory;
import com.dranenor.speedtestengine.reporting.ConfigReportManager;

import java.util.concurrent.ExecutorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the ConfigReportManager from AppModule.provideReportingExecutorImpl. storeProvider holds
 * the ReportFactory and engineProvider holds the ConfigurationManager.
 */
public final class ReportingExecutorProviderFactory implements Factory<ConfigReportManager> {
    private final AppModule module;
    /**
     * Supplies the ExecutorService, the same type ExecutorProviderFactory2 takes to produce an
     * Executor.
     */
    private final Provider<ExecutorService> executorProvider;
    private final Provider<ReportFactory> storeProvider;
    private final Provider<ConfigurationManager> engineProvider;

    private ReportingExecutorProviderFactory(AppModule module, Provider<ExecutorService> executorProvider, Provider<ReportFactory> storeProvider, Provider<ConfigurationManager> engineProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.engineProvider = engineProvider;
    }

    @Override
    public ConfigReportManager get() {
        // Nothing is reused between calls: a second get() resolves all three providers again and
        // calls the module again.
        return provideReportingExecutor(module, executorProvider.get(), storeProvider.get(), engineProvider.get());
    }

    public static ReportingExecutorProviderFactory create(AppModule module, Provider<ExecutorService> executorProvider, Provider<ReportFactory> storeProvider, Provider<ConfigurationManager> engineProvider) {
        return new ReportingExecutorProviderFactory(module, executorProvider, storeProvider, engineProvider);
    }

    /**
     * threadPoolExecutor receives whatever ExecutorService the graph binds; the name implies no
     * particular implementation.
     */
    public static ConfigReportManager provideReportingExecutor(AppModule instance, ExecutorService threadPoolExecutor, ReportFactory reportFactory, ConfigurationManager configurationManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideReportingExecutorImpl(threadPoolExecutor, reportFactory, configurationManager));
    }
}
