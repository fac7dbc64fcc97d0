/*
 * Wires StUserAccessStore into the graph: get() resolves the SettingsDb provider and passes it,
 * with the stored VpnModule, to the static provideUserAccessStore, which calls
 * providesVpnUserAccessStore.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.vpn.StUserAccessStore;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies StUserAccessStore from VpnModule, backed by SettingsDb. queueProvider yields that
 * SettingsDb.
 */
public final class UserAccessStoreFactory implements Factory<StUserAccessStore> {
    private final Provider<SettingsDb> queueProvider;
    private final VpnModule module;

    /**
     * The module arrives as servicesModule but is a VpnModule, not the AppModule that most
     * factories here take.
     */
    private UserAccessStoreFactory(VpnModule servicesModule, Provider<SettingsDb> queueProvider) {
        this.module = servicesModule;
        this.queueProvider = queueProvider;
    }

    public static UserAccessStoreFactory create(VpnModule servicesModule, Provider<SettingsDb> queueProvider) {
        return new UserAccessStoreFactory(servicesModule, queueProvider);
    }

    public static StUserAccessStore provideUserAccessStore(VpnModule servicesModule, SettingsDb settingsDb) {
        // A null from the module raises NullPointerException via checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(servicesModule.providesVpnUserAccessStore(settingsDb));
    }

    @Override
    public StUserAccessStore get() {
        return provideUserAccessStore(this.module, this.queueProvider.get());
    }
}
