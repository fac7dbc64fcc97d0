/*
 * Supplies an AdLoaderConfigProvider that AdsModule.provideAdConfigProvider builds from the
 * ConfigurationHandler that settingsProvider yields. The private constructor leaves create as the
 * only way to build the factory. Each get() reads the provider again and calls the static
 * provideAdConfig, because nothing is cached between calls.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderConfigProvider;
import com.dranenor.speedtestengine.config.ConfigurationHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class AdConfigFactory implements Factory<AdLoaderConfigProvider> {
    private final AdsModule module;
    private final Provider settingsProvider;

    private AdConfigFactory(final AdsModule module, final Provider settingsProvider) {
        super();
        this.module = module;
        this.settingsProvider = settingsProvider;
    }

    public static AdConfigFactory create(final AdsModule module, final Provider settingsProvider) {
        return new AdConfigFactory(module, settingsProvider);
    }

    /**
     * If the module returns null, checkNotNullFromProvides throws NullPointerException here, so no
     * caller ever sees null.
     */
    public static AdLoaderConfigProvider provideAdConfig(final AdsModule adsModule, final ConfigurationHandler configurationHandler) {
        return Preconditions.checkNotNullFromProvides(adsModule.provideAdConfigProvider(configurationHandler));
    }

    @Override
    public AdLoaderConfigProvider get() {
        // The value from settingsProvider must be a ConfigurationHandler; anything else throws
        // ClassCastException before the module is called.
        return provideAdConfig(this.module, (ConfigurationHandler) this.settingsProvider.get());
    }

}
