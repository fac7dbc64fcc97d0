/*
 * Turns an AdLoaderConfigProvider into a Provider of AdLoader.LoaderConfig through
 * AdsModule.provideAdStateSupplier. The result type matches what AdControllerFactory and
 * ExtendedAdControllerFactory cast their adTypeProvider value to. Each get() resolves
 * configProvider again.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.ads.dfp.adloader.AdLoader;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderConfigProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class AdTypeProviderFactory implements Factory<Provider<AdLoader.LoaderConfig>> {
    private final AdsModule module;
    private final Provider configProvider;

    private AdTypeProviderFactory(final AdsModule module, final Provider configProvider) {
        super();
        this.module = module;
        this.configProvider = configProvider;
    }

    public static AdTypeProviderFactory create(final AdsModule module, final Provider configProvider) {
        return new AdTypeProviderFactory(module, configProvider);
    }

    /**
     * A null from provideAdStateSupplier throws NullPointerException instead of reaching callers.
     */
    public static Provider<AdLoader.LoaderConfig> provideAdType(final AdsModule adsModule, final AdLoaderConfigProvider adLoaderConfigProvider) {
        return Preconditions.checkNotNullFromProvides(adsModule.provideAdStateSupplier(adLoaderConfigProvider));
    }

    @Override
    public Provider<AdLoader.LoaderConfig> get() {
        // configProvider must yield an AdLoaderConfigProvider, such as AdConfigFactory's result;
        // any other type throws ClassCastException.
        return provideAdType(this.module, (AdLoaderConfigProvider) this.configProvider.get());
    }

}
