package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.ads.dfp.targetingparams.TargetingParamsProvider;
import com.dranenor.speedtest.nativead.google.GoogleNativeAdLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory that builds a TargetingParamsProvider through AdsModule.provideTargetingParams,
 * reading the GoogleNativeAdLoader from requestProvider on every get() call.
 */
public final class DfpTargetingParamsFactory implements Factory {
    private final AdsModule targetingModule;
    private final Provider requestProvider;

    private DfpTargetingParamsFactory(AdsModule adsModule, Provider requestProvider) {
        targetingModule = adsModule;
        this.requestProvider = requestProvider;
    }

    public static DfpTargetingParamsFactory create(AdsModule adsModule, Provider requestProvider) {
        return new DfpTargetingParamsFactory(adsModule, requestProvider);
    }

    /**
     * Static, so callers can build the value without a factory instance; a null from the module
     * throws instead of being injected.
     */
    public static TargetingParamsProvider provideTargetingParams(
            AdsModule instance,
            GoogleNativeAdLoader googleNativeAdLoader) {
        return Preconditions.checkNotNullFromProvides(instance.provideTargetingParams(googleNativeAdLoader));
    }

    @Override
    public TargetingParamsProvider get() {
        return provideTargetingParams(targetingModule, (GoogleNativeAdLoader) requestProvider.get());
    }
}
