/*
 * Like AdSourceSupplierFactory, but asks AdsModule.provideInterstitialLoaderSupplier for the
 * PrebidAdConfig supplier. Both return the same Provider type, so a consumer such as a
 * PrebidBannerLoader factory accepts either.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.ads.PrebidInitializer;
import com.dranenor.speedtest.ads.dfp.adloader.PrebidBannerLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class AlternateAdSourceSupplierFactory implements Factory<Provider<PrebidBannerLoader.Companion.PrebidAdConfig>> {
    private final AdsModule module;
    private final Provider qProvider;

    private AlternateAdSourceSupplierFactory(final AdsModule module, final Provider qProvider) {
        super();
        this.module = module;
        this.qProvider = qProvider;
    }

    public static AlternateAdSourceSupplierFactory create(final AdsModule module, final Provider qProvider) {
        return new AlternateAdSourceSupplierFactory(module, qProvider);
    }

    /**
     * Each PrebidAdConfig comes later from the returned Provider. A null Provider from the module
     * throws NullPointerException here.
     */
    public static Provider<PrebidBannerLoader.Companion.PrebidAdConfig> provideAlternateAdSourceSupplier(final AdsModule adsModule, final PrebidInitializer prebidInitializer) {
        return Preconditions.checkNotNullFromProvides(adsModule.provideInterstitialLoaderSupplier(prebidInitializer));
    }

    @Override
    public Provider<PrebidBannerLoader.Companion.PrebidAdConfig> get() {
        // qProvider must yield a PrebidInitializer, or the cast throws ClassCastException.
        return provideAlternateAdSourceSupplier(this.module, (PrebidInitializer) this.qProvider.get());
    }

}
