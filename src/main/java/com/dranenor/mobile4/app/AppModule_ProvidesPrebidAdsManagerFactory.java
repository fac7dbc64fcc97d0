/*
 * Builds a PrebidAdsManager for Dagger by resolving a Context, an AdsManager and a
 * ConfigurationHandler from their providers and handing them to
 * AppModule.providesPrebidAdsManager. The factory keeps only the module and the three providers.
 * It holds no built instance, so any caching of the result happens outside this class.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.PrebidAdsManager;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPrebidAdsManagerFactory implements Factory<PrebidAdsManager> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AdsManager> adsManagerProvider;

    private final Provider<ConfigurationHandler> configurationHandlerProvider;

    public AppModule_ProvidesPrebidAdsManagerFactory(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<AdsManager> adsManagerProvider,
            Provider<ConfigurationHandler> configurationHandlerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.adsManagerProvider = adsManagerProvider;
        this.configurationHandlerProvider = configurationHandlerProvider;
    }

    @Override
    public PrebidAdsManager get() {
        // Java evaluates arguments left to right, so the context is requested first, then the ads
        // manager, then the configuration handler. An exception from an earlier provider leaves
        // the later ones unasked.
        return providesPrebidAdsManager(module, contextProvider.get(), adsManagerProvider.get(), configurationHandlerProvider.get());
    }

    public static AppModule_ProvidesPrebidAdsManagerFactory create(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<AdsManager> adsManagerProvider,
            Provider<ConfigurationHandler> configurationHandlerProvider) {
        return new AppModule_ProvidesPrebidAdsManagerFactory(module, contextProvider, adsManagerProvider, configurationHandlerProvider);
    }

    public static PrebidAdsManager providesPrebidAdsManager(
            AppModule instance,
            Context context,
            AdsManager adsManager,
            ConfigurationHandler configHandler) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null manager never reaches the graph.
        return Preconditions.checkNotNullFromProvides(instance.providesPrebidAdsManager(context, adsManager, configHandler));
    }
}
