package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.ads.dfp.targetingparams.TargetingParamsProvider;
import com.dranenor.speedtest.nativead.google.GoogleNativeAdLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Same shape as DfpTargetingParamsFactory, but it calls provideTargetingParamsCustom, so the two
 * bindings differ only in which module method builds the provider.
 */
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

    public static TargetingParamsProvider provideTargetingParams(
            AdsModule instance,
            GoogleNativeAdLoader googleNativeAdLoader) {
        // checkNotNullFromProvides turns a null from the module into an exception at injection
        // time.
        return Preconditions.checkNotNullFromProvides(instance.provideTargetingParamsCustom(googleNativeAdLoader));
    }

    @Override
    public TargetingParamsProvider get() {
        return provideTargetingParams(targetingModule, (GoogleNativeAdLoader) requestProvider.get());
    }
}
