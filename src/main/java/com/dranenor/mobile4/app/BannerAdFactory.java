/*
 * Factory for the BannerAdLoader: get() obtains a SpeedTestHandler from adConfigProvider and
 * passes it to AppModule.providesBannerAdManager via the static provideBannerAd.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.bannerad.BannerAdLoader;
import com.dranenor.speedtestengine.SpeedTestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BannerAdFactory implements Factory {
    private final AppModule module;
    /**
     * Must yield a SpeedTestHandler; get() casts its result to that type, so any other object
     * throws ClassCastException.
     */
    private final Provider adConfigProvider;

    private BannerAdFactory(AppModule module, Provider adConfig) {
        this.module = module;
        this.adConfigProvider = adConfig;
    }

    @Override
    public BannerAdLoader get() {
        return provideBannerAd(
                this.module,
                (SpeedTestHandler)this.adConfigProvider.get()
        );
    }

    public static BannerAdFactory create(AppModule module, Provider adConfig) {
        return new BannerAdFactory(module, adConfig);
    }

    public static BannerAdLoader provideBannerAd(AppModule module, SpeedTestHandler adConfig) {
        // A null from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.providesBannerAdManager(adConfig));
    }
}
