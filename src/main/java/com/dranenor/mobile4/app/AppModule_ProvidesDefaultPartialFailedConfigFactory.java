/*
 * Supplies a PartialFailedConfig by resolving a PartialFailedConfigStorage and passing it to
 * AppModule.providesDefaultPartialFailedConfig. The storage is looked up only when get runs, not
 * when the factory is created.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.reporting.PartialFailedConfigStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesDefaultPartialFailedConfigFactory implements Factory {
    private final AppModule module;
    private final Provider partialFailedConfigStorageProvider;

    public AppModule_ProvidesDefaultPartialFailedConfigFactory(AppModule module, Provider partialFailedConfigStorageProvider) {
        this.module = module;
        this.partialFailedConfigStorageProvider = partialFailedConfigStorageProvider;
    }

    public static AppModule_ProvidesDefaultPartialFailedConfigFactory create(AppModule module, Provider partialFailedConfigStorageProvider) {
        return new AppModule_ProvidesDefaultPartialFailedConfigFactory(module, partialFailedConfigStorageProvider);
    }

    public static PartialFailedConfig providesDefaultPartialFailedConfig(AppModule module, PartialFailedConfigStorage partialFailedConfigStorage) {
        // The module's result passes through checkNotNullFromProvides, which throws a
        // NullPointerException on null, so a missing config fails at injection time.
        return Preconditions.checkNotNullFromProvides(module.providesDefaultPartialFailedConfig(partialFailedConfigStorage));
    }

    @Override // javax.inject.Provider
    public PartialFailedConfig get() {
        // The raw provider result is cast to PartialFailedConfigStorage; a provider of another
        // type fails here with a ClassCastException.
        return providesDefaultPartialFailedConfig(this.module, (PartialFailedConfigStorage) this.partialFailedConfigStorageProvider.get());
    }
}
