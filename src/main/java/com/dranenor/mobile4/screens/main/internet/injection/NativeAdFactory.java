/*
 * Builds a NativeAdRequestFactory through AdsModule.provideNativeAdSource from an AppScheduler and
 * a DfpBannerAdProvider. GoogleNativeAdFactory produces that provider type. Each get() resolves
 * both providers again, casts them and delegates to the static provideNativeAd, which rejects
 * null. Its result type is what NativeAdViewFactory expects in its nativeAdProvider slot.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.AppScheduler;
import com.dranenor.speedtest.nativead.NativeAdRequestFactory;
import com.dranenor.speedtest.nativead.google.DfpBannerAdProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class NativeAdFactory implements Factory<NativeAdRequestFactory> {
    private final AdsModule module;
    private final Provider frameworkProvider;
    private final Provider googleNativeProvider;

    private NativeAdFactory(final AdsModule module, final Provider frameworkProvider, final Provider googleNativeProvider) {
        super();
        this.module = module;
        this.frameworkProvider = frameworkProvider;
        this.googleNativeProvider = googleNativeProvider;
    }

    public static NativeAdFactory create(final AdsModule module, final Provider frameworkProvider, final Provider googleNativeProvider) {
        return new NativeAdFactory(module, frameworkProvider, googleNativeProvider);
    }

    /**
     * The scheduler comes first and the banner ad provider second, as provideNativeAdSource takes
     * them. A null result throws NullPointerException.
     */
    public static NativeAdRequestFactory provideNativeAd(final AdsModule adsModule, final AppScheduler appScheduler, final DfpBannerAdProvider dfpBannerAdProvider) {
        return Preconditions.checkNotNullFromProvides(adsModule.provideNativeAdSource(appScheduler, dfpBannerAdProvider));
    }

    @Override
    public NativeAdRequestFactory get() {
        // frameworkProvider is read before googleNativeProvider, and a value of the wrong type
        // from either throws ClassCastException.
        return provideNativeAd(this.module, (AppScheduler) this.frameworkProvider.get(), (DfpBannerAdProvider) this.googleNativeProvider.get());
    }

}
