/*
 * Same input and output types as AdWrapperFactory, but the AdLoaderFactoryApi is turned into an
 * AdLoaderManager by AdsModule.provideAdLoadingDecorator. get() re-resolves controllerProvider on
 * each call and keeps no result.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderManager;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderFactoryApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Same as AdWrapperFactory but calls provideAlternateAdWrapper. Both yield AdLoaderManager, so
 * consumers such as BannerAdFactory and GoogleNativeAdFactory get whichever one is bound.
 */
public final class AlternateAdWrapperFactory implements Factory<AdLoaderManager> {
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

    /**
     * This calls provideAdLoadingDecorator, not provideAdLoadingWrapper, and a null return throws
     * NullPointerException.
     */
    public static AdLoaderManager provideAlternateAdWrapper(final AdsModule adsModule, final AdLoaderFactoryApi adLoaderFactoryApi) {
        return Preconditions.checkNotNullFromProvides(adsModule.provideAdLoadingDecorator(adLoaderFactoryApi));
    }

    @Override
    public AdLoaderManager get() {
        // controllerProvider must yield an AdLoaderFactoryApi, or ClassCastException is thrown
        // before the module runs.
        return provideAlternateAdWrapper(this.module, (AdLoaderFactoryApi) this.controllerProvider.get());
    }

}
