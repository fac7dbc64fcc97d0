/*
 * Creates a ReactiveConfigManager from a ConfigurationProvider and its nested
 * ConfigRefetchSentinel type. Both are resolved from providers on each get() and passed to
 * AppModule.providesReactiveConfigManager. ReactiveConfigManager is in this same package, so it
 * needs no import. The factory keeps only the module and the two providers.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.ConfigurationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesReactiveConfigManagerFactory implements Factory<ReactiveConfigManager> {
    private final AppModule module;

    private final Provider<ConfigurationProvider> configurationProvider;

    private final Provider<ConfigurationProvider.ConfigRefetchSentinel> configRefetchSentinelProvider;

    public AppModule_ProvidesReactiveConfigManagerFactory(
            AppModule module,
            Provider<ConfigurationProvider> configurationProvider,
            Provider<ConfigurationProvider.ConfigRefetchSentinel> configRefetchSentinelProvider) {
        this.module = module;
        this.configurationProvider = configurationProvider;
        this.configRefetchSentinelProvider = configRefetchSentinelProvider;
    }

    @Override
    public ReactiveConfigManager get() {
        // The configuration provider is resolved before the refetch sentinel, matching the module
        // method's parameter order.
        return providesReactiveConfigManager(module, configurationProvider.get(), configRefetchSentinelProvider.get());
    }

    public static AppModule_ProvidesReactiveConfigManagerFactory create(
            AppModule module,
            Provider<ConfigurationProvider> configurationProvider,
            Provider<ConfigurationProvider.ConfigRefetchSentinel> configRefetchSentinelProvider) {
        return new AppModule_ProvidesReactiveConfigManagerFactory(module, configurationProvider, configRefetchSentinelProvider);
    }

    public static ReactiveConfigManager providesReactiveConfigManager(
            AppModule module,
            ConfigurationProvider configurationProvider,
            ConfigurationProvider.ConfigRefetchSentinel configurationRefetchSentinel) {
        // A null manager from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providesReactiveConfigManager(configurationProvider, configurationRefetchSentinel));
    }
}
