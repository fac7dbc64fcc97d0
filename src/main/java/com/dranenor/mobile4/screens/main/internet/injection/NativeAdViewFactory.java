package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.ads.dfp.adloader.AdRefresh;
import com.dranenor.speedtest.nativead.NativeAdLoader;
import com.dranenor.speedtest.nativead.NativeAdManager;
import com.dranenor.speedtest.nativead.NativeAdRequestFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Produces the NativeAdLoader through AdsModule.provideNativeAdView. It combines the
 * NativeAdManager, the NativeAdRequestFactory and the RefreshListenerRegistry.
 */
public final class NativeAdViewFactory implements Factory<NativeAdLoader> {
    private final AdsModule module;
    private final Provider nativeViewListenerProvider;
    private final Provider nativeAdProvider;
    private final Provider adLoaderConfigProvider;

    private NativeAdViewFactory(final AdsModule module, final Provider nativeViewListenerProvider, final Provider nativeAdProvider, final Provider adLoaderConfigProvider) {
        super();
        this.module = module;
        this.nativeViewListenerProvider = nativeViewListenerProvider;
        this.nativeAdProvider = nativeAdProvider;
        this.adLoaderConfigProvider = adLoaderConfigProvider;
    }

    /**
     * nativeViewListenerProvider must yield a NativeAdManager, nativeAdProvider a
     * NativeAdRequestFactory, and adLoaderConfigProvider a RefreshListenerRegistry, the type
     * AdLoaderConfigFactory supplies. The slots are positional over raw Providers, so a mix-up
     * compiles and throws ClassCastException in get().
     */
    public static NativeAdViewFactory create(final AdsModule module, final Provider nativeViewListenerProvider, final Provider nativeAdProvider, final Provider adLoaderConfigProvider) {
        return new NativeAdViewFactory(module, nativeViewListenerProvider, nativeAdProvider, adLoaderConfigProvider);
    }

    public static NativeAdLoader provideNativeAdView(final AdsModule adsModule, final NativeAdManager nativeAdManager, final NativeAdRequestFactory nativeAdRequestFactory, final AdRefresh.RefreshListenerRegistry refreshListenerRegistry) {
        return Preconditions.checkNotNullFromProvides(adsModule.provideNativeAdView(nativeAdManager, nativeAdRequestFactory, refreshListenerRegistry));
    }

    @Override
    public NativeAdLoader get() {
        // All three providers are re-resolved on every call.
        return provideNativeAdView(this.module, (NativeAdManager) this.nativeViewListenerProvider.get(), (NativeAdRequestFactory) this.nativeAdProvider.get(), (AdRefresh.RefreshListenerRegistry) this.adLoaderConfigProvider.get());
    }

}
