package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.ValueProvider;
import com.dranenor.speedtest.ads.PrebidInitializer;
import com.dranenor.speedtest.ads.dfp.adloader.PrebidBannerLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Turns a PrebidInitializer into the PrebidAdConfig supplier that DfpAdRequestFactory takes as its
 * second dependency.
 */
public final class AdSourceSupplierFactory implements Factory<ValueProvider<PrebidBannerLoader.PrebidAdConfigs.PrebidAdConfig>> {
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

    public static ValueProvider<PrebidBannerLoader.PrebidAdConfigs.PrebidAdConfig> provideAdSourceSupplier(final AdsModule adsModule, final PrebidInitializer prebidInitializer) {
        // Unchecked generic cast; a supplier of another element type passes here and fails only
        // when read.
        return (ValueProvider<PrebidBannerLoader.PrebidAdConfigs.PrebidAdConfig>) Preconditions.checkNotNullFromProvides(adsModule.provideAdSourceSupplier(prebidInitializer));
    }

    @Override
    public ValueProvider<PrebidBannerLoader.PrebidAdConfigs.PrebidAdConfig> get() {
        // qProvider must yield a PrebidInitializer; it is resolved each call.
        return provideAdSourceSupplier(this.module, (PrebidInitializer) this.qProvider.get());
    }

}
