/*
 * Builds a PrebidBannerLoader through AdsModule.provideNativeAdLoader from an AppScheduler and a
 * supplier of PrebidAdConfig. get() resolves both providers on each call and keeps no result. The
 * output type fits the groupProvider slot of both controller factories.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.AppScheduler;
import com.dranenor.speedtest.ads.dfp.adloader.PrebidBannerLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class DfpAdRequestFactory implements Factory<PrebidBannerLoader> {
    private final AdsModule module;
    private final Provider frameworkProvider;
    private final Provider listenerProvider;

    private DfpAdRequestFactory(final AdsModule module, final Provider frameworkProvider, final Provider listenerProvider) {
        super();
        this.module = module;
        this.frameworkProvider = frameworkProvider;
        this.listenerProvider = listenerProvider;
    }

    public static DfpAdRequestFactory create(final AdsModule module, final Provider frameworkProvider, final Provider listenerProvider) {
        return new DfpAdRequestFactory(module, frameworkProvider, listenerProvider);
    }

    /**
     * The config is passed as a Provider, so configs are fetched when the module needs them. A
     * null return throws NullPointerException.
     */
    public static PrebidBannerLoader provideDfpAdRequest(final AdsModule adsModule, final AppScheduler appScheduler, final Provider<PrebidBannerLoader.Companion.PrebidAdConfig> provider) {
        return Preconditions.checkNotNullFromProvides(adsModule.provideNativeAdLoader(appScheduler, provider));
    }

    @Override
    public PrebidBannerLoader get() {
        // The generic cast checks only that the value is a Provider; a supplier of the wrong
        // element type fails only where its values are used.
        return provideDfpAdRequest(this.module, (AppScheduler) this.frameworkProvider.get(), (Provider<PrebidBannerLoader.Companion.PrebidAdConfig>) this.listenerProvider.get());
    }

}
