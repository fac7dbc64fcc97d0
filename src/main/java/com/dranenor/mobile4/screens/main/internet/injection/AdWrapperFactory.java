/*
 * Turns one AdLoaderFactoryApi into an AdLoaderManager by calling
 * AdsModule.provideAdLoadingWrapper. get() resolves controllerProvider on every call and passes
 * the cast result to the static provideAdWrapper, which rejects a null return. Nothing is stored
 * besides the module and that provider.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderManager;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderFactoryApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Wraps an AdLoaderFactoryApi into an AdLoaderManager through AdsModule.provideAdWrapper.
 * controllerProvider may come from either AdControllerFactory or ExtendedAdControllerFactory,
 * since both yield that type.
 */
public final class AdWrapperFactory implements Factory<AdLoaderManager> {
    private final AdsModule module;
    private final Provider controllerProvider;

    private AdWrapperFactory(final AdsModule module, final Provider controllerProvider) {
        super();
        this.module = module;
        this.controllerProvider = controllerProvider;
    }

    public static AdWrapperFactory create(final AdsModule module, final Provider controllerProvider) {
        return new AdWrapperFactory(module, controllerProvider);
    }

    /**
     * The module method here is provideAdLoadingWrapper. A null result throws
     * NullPointerException.
     */
    public static AdLoaderManager provideAdWrapper(final AdsModule adsModule, final AdLoaderFactoryApi adLoaderFactoryApi) {
        return Preconditions.checkNotNullFromProvides(adsModule.provideAdLoadingWrapper(adLoaderFactoryApi));
    }

    @Override
    public AdLoaderManager get() {
        // A value that is not an AdLoaderFactoryApi throws ClassCastException here, before the
        // module is touched.
        return provideAdWrapper(this.module, (AdLoaderFactoryApi) this.controllerProvider.get());
    }

}
