/*
 * Binds ReportCleaner by passing a DaoAccessor to AppModule.provideReportingB. get() resolves
 * engineProvider and calls the static provideReportingFactory, which throws NullPointerException
 * on a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.DaoAccessor;
import com.dranenor.speedtestengine.reporting.ReportCleaner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the ReportCleaner from AppModule.provideReportingB. Despite the parameter name
 * configurationManager, the argument is the DaoAccessor.
 */
public final class ReportingFactoryProvider implements Factory<ReportCleaner> {
    private final AppModule module;
    /**
     * Supplies the DaoAccessor. Its type, not the engine-style name, decides the binding.
     */
    private final Provider<DaoAccessor> engineProvider;

    private ReportingFactoryProvider(AppModule module, Provider<DaoAccessor> engineProvider) {
        this.module = module;
        this.engineProvider = engineProvider;
    }

    @Override
    public ReportCleaner get() {
        // Resolved on each call, with no instance retained.
        return provideReportingFactory(module, engineProvider.get());
    }

    public static ReportingFactoryProvider create(AppModule module, Provider<DaoAccessor> engineProvider) {
        return new ReportingFactoryProvider(module, engineProvider);
    }

    public static ReportCleaner provideReportingFactory(AppModule instance, DaoAccessor configurationManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideReportingB(configurationManager));
    }
}
