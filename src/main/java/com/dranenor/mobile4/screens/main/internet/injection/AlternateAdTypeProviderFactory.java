/*
 * Like AdTypeProviderFactory, but wraps the AdLoaderConfigProvider with
 * AdsModule.provideAdFallbackSupplier. The result has the same Provider of AdLoader.LoaderConfig
 * type, so it fits the adTypeProvider slot of either controller factory.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.ads.dfp.adloader.AdLoader;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderConfigProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class AlternateAdTypeProviderFactory implements Factory<Provider<AdLoader.LoaderConfig>> {
    private final AdsModule module;
    private final Provider configProvider;

    private AlternateAdTypeProviderFactory(final AdsModule module, final Provider configProvider) {
        super();
        this.module = module;
        this.configProvider = configProvider;
    }

    public static AlternateAdTypeProviderFactory create(final AdsModule module, final Provider configProvider) {
        return new AlternateAdTypeProviderFactory(module, configProvider);
    }

    /**
     * The module method is provideAdFallbackSupplier, and a null result throws
     * NullPointerException.
     */
    public static Provider<AdLoader.LoaderConfig> provideAlternateAdType(final AdsModule adsModule, final AdLoaderConfigProvider adLoaderConfigProvider) {
        return Preconditions.checkNotNullFromProvides(adsModule.provideAdFallbackSupplier(adLoaderConfigProvider));
    }

    @Override
    public Provider<AdLoader.LoaderConfig> get() {
        // configProvider is read again on each call; a value of the wrong type throws
        // ClassCastException.
        return provideAlternateAdType(this.module, (AdLoaderConfigProvider) this.configProvider.get());
    }

}
