/*
 * Like AdListenerSupplierFactory, but builds the AmazonBidder.AmazonSlot supplier through
 * AdsModule.provideInterstitialSupplier instead of provideBannerSupplier. Both produce the same
 * type, so which one a consumer receives depends on how the factories are wired.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.ads.AmazonAdsManager;
import com.dranenor.speedtest.ads.dfp.adloader.AmazonBidder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class AlternateAdListenerSupplierFactory implements Factory<Provider<AmazonBidder.AmazonSlot>> {
    private final AdsModule module;
    private final Provider adsProvider;

    private AlternateAdListenerSupplierFactory(final AdsModule module, final Provider adsProvider) {
        super();
        this.module = module;
        this.adsProvider = adsProvider;
    }

    public static AlternateAdListenerSupplierFactory create(final AdsModule module, final Provider adsProvider) {
        return new AlternateAdListenerSupplierFactory(module, adsProvider);
    }

    /**
     * The result is a Provider; slots come from its later get() calls. A null from the module
     * throws NullPointerException.
     */
    public static Provider<AmazonBidder.AmazonSlot> provideAlternateAdListenerSupplier(final AdsModule adsModule, final AmazonAdsManager amazonAdController) {
        return Preconditions.checkNotNullFromProvides(adsModule.provideInterstitialSupplier(amazonAdController));
    }

    @Override
    public Provider<AmazonBidder.AmazonSlot> get() {
        // adsProvider must yield an AmazonAdsManager and is resolved on every call.
        return provideAlternateAdListenerSupplier(this.module, (AmazonAdsManager) this.adsProvider.get());
    }

}
