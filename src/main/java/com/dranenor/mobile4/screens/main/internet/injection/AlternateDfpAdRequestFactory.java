/*
 * Builds a PrebidBannerLoader through AdsModule.provideNativeAdLoaderBackup from an AppScheduler
 * and a supplier of PrebidAdConfig. Apart from the module method, it matches DfpAdRequestFactory.
 * get() resolves both providers on every call and keeps nothing.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.AppScheduler;
import com.dranenor.speedtest.ads.dfp.adloader.PrebidBannerLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class AlternateDfpAdRequestFactory implements Factory<PrebidBannerLoader> {
    private final AdsModule module;
    private final Provider frameworkProvider;
    private final Provider listenerProvider;

    private AlternateDfpAdRequestFactory(final AdsModule module, final Provider frameworkProvider, final Provider listenerProvider) {
        super();
        this.module = module;
        this.frameworkProvider = frameworkProvider;
        this.listenerProvider = listenerProvider;
    }

    public static AlternateDfpAdRequestFactory create(final AdsModule module, final Provider frameworkProvider, final Provider listenerProvider) {
        return new AlternateDfpAdRequestFactory(module, frameworkProvider, listenerProvider);
    }

    /**
     * The config arrives as a Provider, so each PrebidAdConfig is fetched by the module when it
     * needs one. A null result throws NullPointerException.
     */
    public static PrebidBannerLoader provideAlternateDfpAdRequest(final AdsModule adsModule, final AppScheduler appScheduler, final Provider<PrebidBannerLoader.Companion.PrebidAdConfig> provider) {
        return Preconditions.checkNotNullFromProvides(adsModule.provideNativeAdLoaderBackup(appScheduler, provider));
    }

    @Override
    public PrebidBannerLoader get() {
        // The generic cast checks only that listenerProvider's value is a Provider; a supplier of
        // the wrong element type fails later, where its values are used.
        return provideAlternateDfpAdRequest(this.module, (AppScheduler) this.frameworkProvider.get(), (Provider<PrebidBannerLoader.Companion.PrebidAdConfig>) this.listenerProvider.get());
    }

}
