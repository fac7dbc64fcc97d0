/*
 * Factory for the RatingSource: get() takes a NetworkMonitor from transportProvider and a
 * ConfigurationHandler from configProvider and passes both, in that order, to
 * AppModule.provideRatingSource via provideNetwork.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.network.RatingSource;
import com.dranenor.speedtest.app.net.NetworkMonitor;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkFactory implements Factory {
    private final AppModule module;
    /**
     * Must yield a NetworkMonitor; the cast in get() throws ClassCastException otherwise.
     */
    private final Provider transportProvider;
    /**
     * Must yield a ConfigurationHandler.
     */
    private final Provider configProvider;

    private NetworkFactory(AppModule module, Provider transport, Provider config) {
        this.module = module;
        this.transportProvider = transport;
        this.configProvider = config;
    }

    @Override
    public RatingSource get() {
        // transportProvider is asked before configProvider, since arguments are evaluated left to
        // right.
        return provideNetwork(
                this.module,
                (NetworkMonitor)this.transportProvider.get(),
                (ConfigurationHandler)this.configProvider.get()
        );
    }

    public static NetworkFactory create(AppModule module, Provider transport, Provider config) {
        return new NetworkFactory(module, transport, config);
    }

    public static RatingSource provideNetwork(AppModule module, NetworkMonitor transport, ConfigurationHandler config) {
        // Throws NullPointerException if provideRatingSource returns null.
        return Preconditions.checkNotNullFromProvides(module.provideRatingSource(transport, config));
    }
}
