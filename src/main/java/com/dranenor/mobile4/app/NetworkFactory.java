package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.network.RatingSource;
import com.dranenor.speedtest.app.net.NetworkMonitor;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies the RatingSource from a NetworkMonitor and a ConfigurationHandler.
 */
public final class NetworkFactory implements c {
    private final AppModule module;
    private final f transportProvider;
    private final f configProvider;

    private NetworkFactory(AppModule module, f transport, f config) {
        this.module = module;
        this.transportProvider = transport;
        this.configProvider = config;
    }

    @Override
    public RatingSource get() {
        // transportProvider yields the NetworkMonitor, and it must come first. Swapping the two
        // providers compiles but fails at these casts.
        return provideNetwork(
                this.module,
                (NetworkMonitor)this.transportProvider.get(),
                (ConfigurationHandler)this.configProvider.get()
        );
    }

    public static NetworkFactory create(AppModule module, f transport, f config) {
        return new NetworkFactory(module, transport, config);
    }

    public static RatingSource provideNetwork(AppModule module, NetworkMonitor transport, ConfigurationHandler config) {
        return e.e(module.provideRatingSource(transport, config));
    }
}
