/*
 * Each get() pulls a NetworkStatusConfigManager from its provider and passes it to the module. The
 * module's result is returned once it passes the null check, and nothing is cached between calls.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.networkstatus.NetworkStatusConfigManager;
import com.dranenor.networkstatus.business.config.NetworkStatusConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory that binds NetworkStatusConfigProvider through
 * NetworkStatusModule.provideNetworkStatusConfigProvider, fed by a NetworkStatusConfigManager.
 */
public final class NetworkStatusConfigFactory implements Factory<NetworkStatusConfigProvider> {
    private final NetworkStatusModule module;
    /**
     * Source of the NetworkStatusConfigManager, which is handed to the module as its only
     * argument.
     */
    private final Provider<NetworkStatusConfigManager> configInputProvider;

    private NetworkStatusConfigFactory(NetworkStatusModule module, Provider<NetworkStatusConfigManager> provider2) {
        this.module = module;
        this.configInputProvider = provider2;
    }

    public static NetworkStatusConfigFactory create(NetworkStatusModule module, Provider<NetworkStatusConfigManager> provider2) {
        return new NetworkStatusConfigFactory(module, provider2);
    }

    /**
     * Static, so a caller with an already-resolved manager can skip the factory. A null module
     * result raises NullPointerException through checkNotNullFromProvides.
     */
    public static NetworkStatusConfigProvider provideNetworkStatusConfig(NetworkStatusModule callback, NetworkStatusConfigManager configDataSource) {
        return Preconditions.checkNotNullFromProvides(callback.providesNetworkStatusConfigProvider(configDataSource));
    }

    @Override
    public NetworkStatusConfigProvider get() {
        return NetworkStatusConfigFactory.provideNetworkStatusConfig(this.module, this.configInputProvider.get());
    }
}
