/*
 * Supplies, as a Factory, the BannerAdLoader that AppModule builds from a SpeedTestHandler. Each
 * get call reads the handler from its provider, casts it and routes it through the static method.
 * There, a null return from the module becomes a NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.bannerad.BannerAdLoader;
import com.dranenor.speedtestengine.SpeedTestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesBannerAdManagerFactory implements Factory {
    private final AppModule module;

    private final Provider speedTestHandlerProvider;

    public AppModule_ProvidesBannerAdManagerFactory(AppModule module, Provider speedTestHandlerProvider) {
        this.module = module;
        this.speedTestHandlerProvider = speedTestHandlerProvider;
    }

    @Override
    public BannerAdLoader get() {
        return providesBannerAdManager(module, (SpeedTestHandler) speedTestHandlerProvider.get());
    }

    public static AppModule_ProvidesBannerAdManagerFactory create(AppModule module, Provider speedTestHandlerProvider) {
        return new AppModule_ProvidesBannerAdManagerFactory(module, speedTestHandlerProvider);
    }

    /**
     * Callers that already hold a SpeedTestHandler can call this directly; the module method runs
     * afresh on each call.
     */
    public static BannerAdLoader providesBannerAdManager(AppModule instance, SpeedTestHandler speedTestHandler) {
        return Preconditions.checkNotNullFromProvides(instance.providesBannerAdManager(speedTestHandler));
    }

}
