package com.dranenor.mobile4.app;

import com.dranenor.speedtest.useraccounts.StUserAccessStore;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies StUserAccessStore from ServicesModule, backed by SettingsDb. queueProvider yields that
 * SettingsDb.
 */
public final class UserAccessStoreFactory implements Factory<StUserAccessStore> {
    private final Provider<SettingsDb> queueProvider;
    private final ServicesModule module;

    private UserAccessStoreFactory(ServicesModule servicesModule, Provider<SettingsDb> queueProvider) {
        this.module = servicesModule;
        this.queueProvider = queueProvider;
    }

    public static UserAccessStoreFactory create(ServicesModule servicesModule, Provider<SettingsDb> queueProvider) {
        return new UserAccessStoreFactory(servicesModule, queueProvider);
    }

    /**
     * Static form for wiring without a factory instance. Each call asks the module again.
     */
    public static StUserAccessStore provideUserAccessStore(ServicesModule servicesModule, SettingsDb settingsDb) {
        return (StUserAccessStore) Preconditions.checkNotNullFromProvides(servicesModule.provideUserAccessStore(settingsDb));
    }

    @Override
    public StUserAccessStore get() {
        return provideUserAccessStore(this.module, this.queueProvider.get());
    }
}
