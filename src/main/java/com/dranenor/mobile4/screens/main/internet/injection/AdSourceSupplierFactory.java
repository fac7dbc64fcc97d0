/*
 * Yields a supplier of PrebidBannerLoader.Companion.PrebidAdConfig that
 * AdsModule.provideBannerLoaderSupplier builds from a PrebidInitializer. get() reads qProvider,
 * casts its value and delegates to the static method, which rejects null, with no caching between
 * calls.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.ads.PrebidInitializer;
import com.dranenor.speedtest.ads.dfp.adloader.PrebidBannerLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class AdSourceSupplierFactory implements Factory<Provider<PrebidBannerLoader.Companion.PrebidAdConfig>> {
    private final AdsModule module;
    private final Provider qProvider;

    private AdSourceSupplierFactory(final AdsModule module, final Provider qProvider) {
        super();
        this.module = module;
        this.qProvider = qProvider;
    }

    public static AdSourceSupplierFactory create(final AdsModule module, final Provider qProvider) {
        return new AdSourceSupplierFactory(module, qProvider);
    }

    /**
     * The return value is a Provider, so each PrebidAdConfig is produced later through its get(),
     * not here.
     */
    public static Provider<PrebidBannerLoader.Companion.PrebidAdConfig> provideAdSourceSupplier(final AdsModule adsModule, final PrebidInitializer prebidInitializer) {
        return Preconditions.checkNotNullFromProvides(adsModule.provideBannerLoaderSupplier(prebidInitializer));
    }

    @Override
    public Provider<PrebidBannerLoader.Companion.PrebidAdConfig> get() {
        // qProvider must yield a PrebidInitializer, or ClassCastException is thrown before the
        // module runs.
        return provideAdSourceSupplier(this.module, (PrebidInitializer) this.qProvider.get());
    }

}
