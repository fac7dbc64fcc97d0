package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.ValueProvider;
import com.dranenor.speedtest.ads.PrebidInitializer;
import com.dranenor.speedtest.ads.dfp.adloader.PrebidBannerLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Same as AdSourceSupplierFactory but calls provideAlternateAdSourceSupplier. Both yield a
 * PrebidAdConfig supplier, so the wiring alone picks the variant.
 */
public final class AlternateAdSourceSupplierFactory implements Factory<ValueProvider<PrebidBannerLoader.PrebidAdConfigs.PrebidAdConfig>> {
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

    public static ValueProvider<PrebidBannerLoader.PrebidAdConfigs.PrebidAdConfig> provideAlternateAdSourceSupplier(final AdsModule adsModule, final PrebidInitializer prebidInitializer) {
        // Unchecked generic cast; a wrong element type surfaces only when a config is read.
        return (ValueProvider<PrebidBannerLoader.PrebidAdConfigs.PrebidAdConfig>) Preconditions.checkNotNullFromProvides(adsModule.provideAlternateAdSourceSupplier(prebidInitializer));
    }

    @Override
    public ValueProvider<PrebidBannerLoader.PrebidAdConfigs.PrebidAdConfig> get() {
        // qProvider must yield a PrebidInitializer and is re-resolved on every call.
        return provideAlternateAdSourceSupplier(this.module, (PrebidInitializer) this.qProvider.get());
    }

}
