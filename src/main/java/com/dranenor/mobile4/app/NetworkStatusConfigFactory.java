package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.networkstatus.NetworkStatusConfigDataSource;
import com.dranenor.networkstatus.business.config.ConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory that binds ConfigProvider through
 * NetworkStatusModule.provideNetworkStatusConfigProvider, fed by a NetworkStatusConfigDataSource.
 */
public final class NetworkStatusConfigFactory implements Factory<ConfigProvider> {
    private final NetworkStatusModule module;
    private final Provider<NetworkStatusConfigDataSource> configInputProvider;

    private NetworkStatusConfigFactory(NetworkStatusModule module, Provider<NetworkStatusConfigDataSource> provider2) {
        this.module = module;
        this.configInputProvider = provider2;
    }

    public static NetworkStatusConfigFactory create(NetworkStatusModule module, Provider<NetworkStatusConfigDataSource> provider2) {
        return new NetworkStatusConfigFactory(module, provider2);
    }

    /**
     * Static entry point that works without a factory instance. If the module returns null,
     * NullPointerException is thrown.
     */
    public static ConfigProvider provideNetworkStatusConfig(NetworkStatusModule callback, NetworkStatusConfigDataSource configDataSource) {
        return Preconditions.checkNotNullFromProvides(callback.provideNetworkStatusConfigProvider(configDataSource));
    }

    @Override
    public ConfigProvider get() {
        // Uncached: each get() pulls a data source and goes through the module again.
        return NetworkStatusConfigFactory.provideNetworkStatusConfig(this.module, this.configInputProvider.get());
    }
}
