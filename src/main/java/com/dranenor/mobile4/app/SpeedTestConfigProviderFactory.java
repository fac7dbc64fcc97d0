/*
 * Binds ConfigurationHandler by passing an AppScheduler to AppModule.providesConfigurationHandler.
 * Each get() resolves frameworkProvider and calls the static provideSpeedTestConfig, which throws
 * NullPointerException if the module returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.framework.AppScheduler;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SpeedTestConfigProviderFactory implements Factory<ConfigurationHandler> {
    private final AppModule module;
    /**
     * Supplies the AppScheduler, the module's only argument.
     */
    private final Provider<AppScheduler> frameworkProvider;

    private SpeedTestConfigProviderFactory(AppModule module, Provider<AppScheduler> frameworkProvider) {
        this.module = module;
        this.frameworkProvider = frameworkProvider;
    }

    @Override
    public ConfigurationHandler get() {
        // The module is called again every time; the factory caches nothing.
        return provideSpeedTestConfig(module, frameworkProvider.get());
    }

    public static SpeedTestConfigProviderFactory create(AppModule module, Provider<AppScheduler> frameworkProvider) {
        return new SpeedTestConfigProviderFactory(module, frameworkProvider);
    }

    public static ConfigurationHandler provideSpeedTestConfig(AppModule instance, AppScheduler appScheduler) {
        return Preconditions.checkNotNullFromProvides(instance.providesConfigurationHandler(appScheduler));
    }
}
