package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.ads.AdController;
import com.dranenor.speedtest.ads.PrebidInitializer;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies the ads initializer from AppModule.provideAdsQ. adConfigProvider holds the AdController
 * and configProvider holds the ConfigurationHandler.
 */
public final class AdsProviderFactory implements c<PrebidInitializer> {
    private final AppModule module;
    private final f<Context> contextProvider;
    private final f<AdController> adConfigProvider;
    private final f<ConfigurationHandler> configProvider;

    private AdsProviderFactory(AppModule module, f<Context> contextProvider, f<AdController> adConfigProvider, f<ConfigurationHandler> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.adConfigProvider = adConfigProvider;
        this.configProvider = configProvider;
    }

    /**
     * Context, AdController and ConfigurationHandler are resolved in that order on each call,
     * which matches the parameter order of provideAdsQ.
     */
    @Override
    public PrebidInitializer get() {
        return provideAds(module, contextProvider.get(), adConfigProvider.get(), configProvider.get());
    }

    public static AdsProviderFactory create(AppModule module, f<Context> contextProvider, f<AdController> adConfigProvider, f<ConfigurationHandler> configProvider) {
        return new AdsProviderFactory(module, contextProvider, adConfigProvider, configProvider);
    }

    public static PrebidInitializer provideAds(AppModule instance, Context context, AdController adController, ConfigurationHandler configurationHandler) {
        return e.e(instance.provideAdsQ(context, adController, configurationHandler));
    }
}
