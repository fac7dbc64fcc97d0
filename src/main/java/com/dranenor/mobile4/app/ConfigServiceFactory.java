/*
 * Dagger factory that produces a ConfigService from AppModule.provideConfigService, fed with the
 * ServiceSettings its provider yields on each get() call.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.ServiceSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConfigServiceFactory implements Factory<ConfigService> {
    private final AppModule module;
    private final Provider<ServiceSettings> inputProvider;

    private ConfigServiceFactory(AppModule module, Provider<ServiceSettings> provider2) {
        this.module = module;
        this.inputProvider = provider2;
    }

    public static ConfigServiceFactory create(AppModule module, Provider<ServiceSettings> provider2) {
        return new ConfigServiceFactory(module, provider2);
    }

    /**
     * Wraps the module call in checkNotNullFromProvides, so a null ConfigService from the module
     * fails here with NullPointerException instead of reaching the injection site.
     */
    public static ConfigService provideConfigService(AppModule module, ServiceSettings serviceSettings) {
        return Preconditions.checkNotNullFromProvides(module.provideConfigService(serviceSettings));
    }

    @Override
    public ConfigService get() {
        return ConfigServiceFactory.provideConfigService(this.module, this.inputProvider.get());
    }
}
