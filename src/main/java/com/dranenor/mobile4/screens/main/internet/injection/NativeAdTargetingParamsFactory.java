/*
 * Supplies TargetingParams built by AdsModule.provideTargetingParamsCustom from a
 * DfpRequestHelper, fetched from requestProvider on each get(). It has the same structure as
 * DfpTargetingParamsFactory and differs only in which module method it calls. The two factories
 * can therefore yield different params from the same helper type.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.ads.dfp.targetingparams.TargetingParams;
import com.dranenor.speedtest.nativead.google.DfpRequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NativeAdTargetingParamsFactory implements Factory {
    private final AdsModule targetingModule;
    private final Provider requestProvider;

    private NativeAdTargetingParamsFactory(AdsModule targetingModule, Provider requestProvider) {
        this.targetingModule = targetingModule;
        this.requestProvider = requestProvider;
    }

    public static NativeAdTargetingParamsFactory create(
            AdsModule targetingModule,
            Provider requestProvider) {
        return new NativeAdTargetingParamsFactory(targetingModule, requestProvider);
    }

    public static TargetingParams provideTargetingParams(
            AdsModule instance,
            DfpRequestHelper googleNativeAdLoader) {
        // A null result from provideTargetingParamsCustom raises an exception instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(instance.provideTargetingParamsCustom(googleNativeAdLoader));
    }

    @Override
    public TargetingParams get() {
        return provideTargetingParams(targetingModule, (DfpRequestHelper) requestProvider.get());
    }
}
