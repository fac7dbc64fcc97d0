package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderFactory2;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderFactoryApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Same as AdWrapperFactory but calls provideAlternateAdWrapper. Both yield AdLoaderFactory2, so
 * consumers such as BannerAdFactory and GoogleNativeAdFactory get whichever one is bound.
 */
public final class AlternateAdWrapperFactory implements Factory<AdLoaderFactory2> {
    private final AdsModule module;
    private final Provider controllerProvider;

    private AlternateAdWrapperFactory(final AdsModule module, final Provider controllerProvider) {
        super();
        this.module = module;
        this.controllerProvider = controllerProvider;
    }

    public static AlternateAdWrapperFactory create(final AdsModule module, final Provider controllerProvider) {
        return new AlternateAdWrapperFactory(module, controllerProvider);
    }

    public static AdLoaderFactory2 provideAlternateAdWrapper(final AdsModule adsModule, final AdLoaderFactoryApi adLoaderFactoryApi) {
        return Preconditions.checkNotNullFromProvides(adsModule.provideAlternateAdWrapper(adLoaderFactoryApi));
    }

    @Override
    public AdLoaderFactory2 get() {
        // controllerProvider must yield an AdLoaderFactoryApi; it is resolved each call.
        return provideAlternateAdWrapper(this.module, (AdLoaderFactoryApi) this.controllerProvider.get());
    }

}
