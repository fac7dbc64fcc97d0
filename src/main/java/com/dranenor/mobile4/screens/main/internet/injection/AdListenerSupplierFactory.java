package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.ValueProvider;
import com.dranenor.speedtest.ads.AmazonAdController;
import com.dranenor.speedtest.ads.dfp.adloader.AmazonBidder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Adapts an AmazonAdController into the AmazonSlot supplier that DfpAdLoaderFactory and
 * AlternateDfpAdLoaderFactory take as their second dependency.
 */
public final class AdListenerSupplierFactory implements Factory<ValueProvider<AmazonBidder.AmazonSlot>> {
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

    public static ValueProvider<AmazonBidder.AmazonSlot> provideAdListenerSupplier(final AdsModule adsModule, final AmazonAdController amazonAdController) {
        // Unchecked generic cast: a supplier of another element type is not rejected here.
        return (ValueProvider<AmazonBidder.AmazonSlot>) Preconditions.checkNotNullFromProvides(adsModule.provideAdListenerSupplier(amazonAdController));
    }

    @Override
    public ValueProvider<AmazonBidder.AmazonSlot> get() {
        // adsProvider must yield an AmazonAdController; it is re-resolved on every call.
        return provideAdListenerSupplier(this.module, (AmazonAdController) this.adsProvider.get());
    }

}
