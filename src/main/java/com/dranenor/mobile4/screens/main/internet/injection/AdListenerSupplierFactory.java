/*
 * Yields the AmazonBidder.AmazonSlot supplier that AdsModule.provideBannerSupplier builds around
 * an AmazonAdsManager. get() pulls the manager from adsProvider, casts it and passes it to the
 * static provideAdListenerSupplier, which rejects a null result. Nothing is kept between calls.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.ads.AmazonAdsManager;
import com.dranenor.speedtest.ads.dfp.adloader.AmazonBidder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Adapts an AmazonAdsManager into the AmazonSlot supplier that DfpAdLoaderFactory and
 * AlternateDfpAdLoaderFactory take as their second dependency.
 */
public final class AdListenerSupplierFactory implements Factory<Provider<AmazonBidder.AmazonSlot>> {
    private final AdsModule module;
    private final Provider adsProvider;

    private AdListenerSupplierFactory(final AdsModule module, final Provider adsProvider) {
        super();
        this.module = module;
        this.adsProvider = adsProvider;
    }

    public static AdListenerSupplierFactory create(final AdsModule module, final Provider adsProvider) {
        return new AdListenerSupplierFactory(module, adsProvider);
    }

    /**
     * The result is itself a Provider, so slots come later from that provider's own get(), not
     * from this method. A null return from the module throws NullPointerException.
     */
    public static Provider<AmazonBidder.AmazonSlot> provideAdListenerSupplier(final AdsModule adsModule, final AmazonAdsManager amazonAdController) {
        return Preconditions.checkNotNullFromProvides(adsModule.provideBannerSupplier(amazonAdController));
    }

    @Override
    public Provider<AmazonBidder.AmazonSlot> get() {
        // adsProvider must yield an AmazonAdsManager; it is re-resolved on every call.
        return provideAdListenerSupplier(this.module, (AmazonAdsManager) this.adsProvider.get());
    }

}
