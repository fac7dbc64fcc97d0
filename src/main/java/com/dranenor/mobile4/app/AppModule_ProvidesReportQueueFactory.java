/*
 * Produces a ReportQueue from a PartialFailedConfig and a DaoAccessor through
 * AppModule.providesReportQueue. Both dependencies are resolved anew on every get(), and a null
 * module result is turned into a NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.DaoAccessor;
import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.reporting.ReportQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesReportQueueFactory implements Factory<ReportQueue> {
    private final Provider<PartialFailedConfig> defaultConfigProvider;
    private final Provider<DaoAccessor> daoAccessorProvider;
    private final AppModule module;

    /**
     * defaultConfigProvider supplies the PartialFailedConfig that becomes the module method's
     * first argument, ahead of the DaoAccessor.
     */
    public AppModule_ProvidesReportQueueFactory(AppModule appModule, Provider<PartialFailedConfig> defaultConfigProvider, Provider<DaoAccessor> daoAccessorProvider) {
        this.module = appModule;
        this.defaultConfigProvider = defaultConfigProvider;
        this.daoAccessorProvider = daoAccessorProvider;
    }

    public static AppModule_ProvidesReportQueueFactory create(AppModule appModule, Provider<PartialFailedConfig> defaultConfigProvider, Provider<DaoAccessor> daoAccessorProvider) {
        return new AppModule_ProvidesReportQueueFactory(appModule, defaultConfigProvider, daoAccessorProvider);
    }

    public static ReportQueue providesReportQueue(AppModule appModule, PartialFailedConfig partialFailedConfig, DaoAccessor daoAccessor) {
        // This helper is the only call into the module, so the non-null check covers both get()
        // and direct callers.
        return Preconditions.checkNotNullFromProvides(appModule.providesReportQueue(partialFailedConfig, daoAccessor));
    }

    @Override
    public ReportQueue get() {
        // Both Providers are queried on each call, and no queue is cached here.
        return providesReportQueue(this.module, this.defaultConfigProvider.get(), this.daoAccessorProvider.get());
    }
}
