/*
 * Produces the NativeAdManager by passing a NativeAdPolicy, a NativeAdRequestFactory and an
 * AdDisplay.Publisher to AdsModule.provideNativeAdManager. get() resolves the three providers on
 * every call, in argument order, casts each and delegates to the static provideNativeAdView, which
 * rejects a null result. Nothing is cached.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.ads.dfp.adloader.AdDisplay;
import com.dranenor.speedtest.nativead.NativeAdManager;
import com.dranenor.speedtest.nativead.NativeAdPolicy;
import com.dranenor.speedtest.nativead.NativeAdRequestFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Produces the NativeAdManager through AdsModule.provideNativeAdView. It combines the
 * NativeAdPolicy, the NativeAdRequestFactory and the RefreshListenerRegistry.
 */
public final class NativeAdViewFactory implements Factory<NativeAdManager> {
    private final AdsModule module;
    /**
     * Yields the NativeAdPolicy, despite the listener in its name.
     */
    private final Provider nativeViewListenerProvider;
    private final Provider nativeAdProvider;
    /**
     * Yields an AdDisplay.Publisher, the type AdLoaderConfigFactory produces, despite the config
     * in its name.
     */
    private final Provider adLoaderConfigProvider;

    private NativeAdViewFactory(final AdsModule module, final Provider nativeViewListenerProvider, final Provider nativeAdProvider, final Provider adLoaderConfigProvider) {
        super();
        this.module = module;
        this.nativeViewListenerProvider = nativeViewListenerProvider;
        this.nativeAdProvider = nativeAdProvider;
        this.adLoaderConfigProvider = adLoaderConfigProvider;
    }

    /**
     * nativeViewListenerProvider must yield a NativeAdPolicy, nativeAdProvider a
     * NativeAdRequestFactory, and adLoaderConfigProvider a RefreshListenerRegistry, the type
     * AdLoaderConfigFactory supplies. The slots are positional over raw Providers, so a mix-up
     * compiles and throws ClassCastException in get().
     */
    public static NativeAdViewFactory create(final AdsModule module, final Provider nativeViewListenerProvider, final Provider nativeAdProvider, final Provider adLoaderConfigProvider) {
        return new NativeAdViewFactory(module, nativeViewListenerProvider, nativeAdProvider, adLoaderConfigProvider);
    }

    /**
     * The parameter named nativeAdManager holds the NativeAdPolicy input, not the result. The
     * three values reach provideNativeAdManager in this order, and a null return throws
     * NullPointerException.
     */
    public static NativeAdManager provideNativeAdView(final AdsModule adsModule, final NativeAdPolicy nativeAdManager, final NativeAdRequestFactory nativeAdRequestFactory, final AdDisplay.Publisher refreshListenerRegistry) {
        return Preconditions.checkNotNullFromProvides(adsModule.provideNativeAdManager(nativeAdManager, nativeAdRequestFactory, refreshListenerRegistry));
    }

    @Override
    public NativeAdManager get() {
        // The third value is cast to AdDisplay.Publisher; any other type throws ClassCastException
        // before the module is called, and so does a mismatch in the first two.
        return provideNativeAdView(this.module, (NativeAdPolicy) this.nativeViewListenerProvider.get(), (NativeAdRequestFactory) this.nativeAdProvider.get(), (AdDisplay.Publisher) this.adLoaderConfigProvider.get());
    }

}
