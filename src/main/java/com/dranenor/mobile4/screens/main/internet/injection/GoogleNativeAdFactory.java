package com.dranenor.mobile4.screens.main.internet.injection;

import android.content.Context;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderManager;
import com.dranenor.speedtest.nativead.google.DfpBannerAdProvider;
import com.dranenor.speedtestengine.config.ConfigurationHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Builds the DfpBannerAdProvider through AdsModule.provideGoogleNativeAd from a Context, the
 * configuration and an AdLoaderManager.
 */
public final class GoogleNativeAdFactory implements Factory<DfpBannerAdProvider> {
    private final AdsModule module;
    private final Provider contextProvider;
    private final Provider configProvider;
    private final Provider adLoaderWrapperProvider;

    private GoogleNativeAdFactory(final AdsModule module, final Provider contextProvider, final Provider configProvider, final Provider adLoaderWrapperProvider) {
        super();
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.adLoaderWrapperProvider = adLoaderWrapperProvider;
    }

    /**
     * contextProvider must yield a Context, configProvider a ConfigurationHandler, and
     * adLoaderWrapperProvider an AdLoaderManager, the type both AdWrapperFactory and
     * AlternateAdWrapperFactory produce. All three are raw Providers, so a swap is caught only at
     * the casts.
     */
    public static GoogleNativeAdFactory create(final AdsModule module, final Provider contextProvider, final Provider configProvider, final Provider adLoaderWrapperProvider) {
        return new GoogleNativeAdFactory(module, contextProvider, configProvider, adLoaderWrapperProvider);
    }

    public static DfpBannerAdProvider provideGoogleNativeAd(final AdsModule adsModule, final Context context, final ConfigurationHandler configurationHandler, final AdLoaderManager adLoaderFactory2) {
        return Preconditions.checkNotNullFromProvides(adsModule.provideNativeAdLoaderGoogle(context, configurationHandler, adLoaderFactory2));
    }

    @Override
    public DfpBannerAdProvider get() {
        // The Context is resolved again on every call.
        return provideGoogleNativeAd(this.module, (Context) this.contextProvider.get(), (ConfigurationHandler) this.configProvider.get(), (AdLoaderManager) this.adLoaderWrapperProvider.get());
    }

}
