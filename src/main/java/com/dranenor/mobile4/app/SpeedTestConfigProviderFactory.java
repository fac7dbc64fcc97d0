package com.dranenor.mobile4.app;

import com.dranenor.framework.AppScheduler;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies the ConfigurationHandler from AppModule.provideConfigD, built on the AppScheduler held
 * in frameworkProvider.
 */
public final class SpeedTestConfigProviderFactory implements c<ConfigurationHandler> {
    private final AppModule module;
    private final f<AppScheduler> frameworkProvider;

    private SpeedTestConfigProviderFactory(AppModule module, f<AppScheduler> frameworkProvider) {
        this.module = module;
        this.frameworkProvider = frameworkProvider;
    }

    /**
     * The scheduler is looked up on each call, and the module is called again.
     */
    @Override
    public ConfigurationHandler get() {
        return provideSpeedTestConfig(module, frameworkProvider.get());
    }

    public static SpeedTestConfigProviderFactory create(AppModule module, f<AppScheduler> frameworkProvider) {
        return new SpeedTestConfigProviderFactory(module, frameworkProvider);
    }

    public static ConfigurationHandler provideSpeedTestConfig(AppModule instance, AppScheduler appScheduler) {
        return e.e(instance.provideConfigD(appScheduler));
    }
}
