/*
 * Supplies TargetingParams to the dependency graph by passing a DfpRequestHelper, read fresh from
 * requestProvider, to AdsModule.provideTargetingParams. The static provideTargetingParams runs the
 * same module call for callers that already hold both values.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.ads.dfp.targetingparams.TargetingParams;
import com.dranenor.speedtest.nativead.google.DfpRequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory that builds a TargetingParams through AdsModule.provideTargetingParams,
 * reading the DfpRequestHelper from requestProvider on every get() call.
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

    public static TargetingParams provideTargetingParams(
            AdsModule instance,
            DfpRequestHelper googleNativeAdLoader) {
        // Dagger's checkNotNullFromProvides throws if the module method returns null, so get()
        // never hands out null.
        return Preconditions.checkNotNullFromProvides(instance.provideTargetingParams(googleNativeAdLoader));
    }

    @Override
    public TargetingParams get() {
        // The cast assumes requestProvider yields a DfpRequestHelper; any other type fails with a
        // ClassCastException when get() runs.
        return provideTargetingParams(targetingModule, (DfpRequestHelper) requestProvider.get());
    }
}
