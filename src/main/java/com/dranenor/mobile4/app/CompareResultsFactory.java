/*
 * Builds a PerformanceDirectoryConfigProvider for Dagger: get resolves both providers, passes
 * their values to CardsModule.providePerformanceDirectoryConfigProvider and null-checks the
 * result. The static create and provideCompareResults let a caller either keep a reusable factory
 * or build one value directly from dependencies it already holds.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.compareResults.PerformanceDirectoryConfigProvider;
import com.dranenor.speedtest.app.net.ConnectivityMonitor;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the PerformanceDirectoryConfigProvider from CardsModule rather than AppModule. clientProvider holds
 * the ConnectivityMonitor, and configProvider holds the ConfigurationHandler.
 */
@SuppressWarnings("unchecked")
public final class CompareResultsFactory implements Factory<PerformanceDirectoryConfigProvider> {
    private final CardsModule module;

    private final Provider<ConnectivityMonitor> clientProvider;

    private final Provider<ConfigurationHandler> configProvider;

    private CompareResultsFactory(CardsModule module,
            Provider<ConnectivityMonitor> clientProvider, Provider<ConfigurationHandler> configProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static CompareResultsFactory create(CardsModule module,
            Provider<ConnectivityMonitor> clientProvider,
            Provider<ConfigurationHandler> configProvider) {
        return new CompareResultsFactory(module, clientProvider, configProvider);
    }

    public static PerformanceDirectoryConfigProvider provideCompareResults(CardsModule module,
            ConnectivityMonitor client, ConfigurationHandler config) {
        // Throws a NullPointerException when the module returns null, instead of passing null on.
        return Preconditions.checkNotNullFromProvides(module.providePerformanceDirectoryConfigProvider(client, config));
    }

    @Override
    public PerformanceDirectoryConfigProvider get() {
        // Java evaluates arguments left to right, so the ConnectivityMonitor is resolved before
        // the ConfigurationHandler on every call. Nothing is cached between calls.
        return provideCompareResults(module, clientProvider.get(), configProvider.get());
    }
}
