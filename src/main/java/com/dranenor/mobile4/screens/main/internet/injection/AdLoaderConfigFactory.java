/*
 * Supplies the AdDisplay.Publisher from AdsModule.provideAdRequestCallbacks, which takes no
 * inputs, so the module is the only state kept.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.ads.dfp.adloader.AdDisplay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdLoaderConfigFactory implements Factory<AdDisplay.Publisher> {
    private final AdsModule module;

    private AdLoaderConfigFactory(final AdsModule module) {
        super();
        this.module = module;
    }

    public static AdLoaderConfigFactory create(final AdsModule module) {
        return new AdLoaderConfigFactory(module);
    }

    /**
     * A null from the module throws NullPointerException here instead of being returned.
     */
    public static AdDisplay.Publisher provideAdLoaderConfig(final AdsModule adsModule) {
        return Preconditions.checkNotNullFromProvides(adsModule.provideAdRequestCallbacks());
    }

    @Override
    public AdDisplay.Publisher get() {
        // This runs anew on every get(); whether calls share one Publisher is up to the module.
        return provideAdLoaderConfig(this.module);
    }

}
