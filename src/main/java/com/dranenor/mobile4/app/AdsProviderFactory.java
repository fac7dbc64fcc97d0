/*
 * Adapts AppModule.provideAdsQ to Dagger's Factory interface so the graph can obtain a
 * PrebidInitializer. create stores the module and three providers. Each get() call pulls a value
 * from every provider and hands them to the static provideAds, which calls the module and rejects
 * a null result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.PrebidInitializer;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the ads initializer from AppModule.provideAdsQ. adConfigProvider holds the AdsManager
 * and configProvider holds the ConfigurationHandler.
 */
public final class AdsProviderFactory implements Factory<PrebidInitializer> {
    /**
     * Module instance whose provideAdsQ builds the object; the factory holds no other state.
     */
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<AdsManager> adConfigProvider;
    private final Provider<ConfigurationHandler> configProvider;

    private AdsProviderFactory(AppModule module, Provider<Context> contextProvider, Provider<AdsManager> adConfigProvider, Provider<ConfigurationHandler> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.adConfigProvider = adConfigProvider;
        this.configProvider = configProvider;
    }

    /**
     * Context, AdsManager and ConfigurationHandler are resolved in that order on each call,
     * which matches the parameter order of provideAdsQ.
     */
    @Override
    public PrebidInitializer get() {
        return provideAds(module, contextProvider.get(), adConfigProvider.get(), configProvider.get());
    }

    /**
     * The constructor is private, so this is the way to obtain the factory. The providers are
     * stored, not called, so nothing is resolved until get().
     */
    public static AdsProviderFactory create(AppModule module, Provider<Context> contextProvider, Provider<AdsManager> adConfigProvider, Provider<ConfigurationHandler> configProvider) {
        return new AdsProviderFactory(module, contextProvider, adConfigProvider, configProvider);
    }

    /**
     * Usable without a factory instance. Preconditions.checkNotNullFromProvides throws
     * NullPointerException if provideAdsQ returns null.
     */
    public static PrebidInitializer provideAds(AppModule instance, Context context, AdsManager adController, ConfigurationHandler configurationHandler) {
        return Preconditions.checkNotNullFromProvides(instance.provideAdsQ(context, adController, configurationHandler));
    }
}
