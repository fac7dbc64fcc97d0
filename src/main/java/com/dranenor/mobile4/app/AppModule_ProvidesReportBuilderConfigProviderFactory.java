/*
 * Builds a ReportBuilderConfigProvider from two sources: the current ConfigurationProvider and a
 * PartialFailedConfigStorage, the latter held in a field named persistedConfigProvider. Both are
 * resolved from providers on each get() and passed to
 * AppModule.providesReportBuilderConfigProvider. The factory stores only the module and the two
 * providers.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.ConfigurationProvider;
import com.dranenor.speedtestengine.reporting.PartialFailedConfigStorage;
import com.dranenor.speedtestengine.reporting.ReportBuilderConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesReportBuilderConfigProviderFactory implements Factory<ReportBuilderConfigProvider> {
    private final AppModule module;

    private final Provider<ConfigurationProvider> currentConfigProvider;

    private final Provider<PartialFailedConfigStorage> persistedConfigProvider;

    public AppModule_ProvidesReportBuilderConfigProviderFactory(
            AppModule module,
            Provider<ConfigurationProvider> currentConfigProvider,
            Provider<PartialFailedConfigStorage> persistedConfigProvider) {
        this.module = module;
        this.currentConfigProvider = currentConfigProvider;
        this.persistedConfigProvider = persistedConfigProvider;
    }

    @Override
    public ReportBuilderConfigProvider get() {
        // The current configuration is resolved before the stored one, in the order the module
        // method declares its parameters.
        return providesReportBuilderConfigProvider(module, currentConfigProvider.get(), persistedConfigProvider.get());
    }

    public static AppModule_ProvidesReportBuilderConfigProviderFactory create(
            AppModule module,
            Provider<ConfigurationProvider> currentConfigProvider,
            Provider<PartialFailedConfigStorage> persistedConfigProvider) {
        return new AppModule_ProvidesReportBuilderConfigProviderFactory(module, currentConfigProvider, persistedConfigProvider);
    }

    public static ReportBuilderConfigProvider providesReportBuilderConfigProvider(
            AppModule module,
            ConfigurationProvider currentConfigProvider,
            PartialFailedConfigStorage persistedConfigProvider) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so
        // no null provider is injected.
        return Preconditions.checkNotNullFromProvides(module.providesReportBuilderConfigProvider(currentConfigProvider, persistedConfigProvider));
    }
}
