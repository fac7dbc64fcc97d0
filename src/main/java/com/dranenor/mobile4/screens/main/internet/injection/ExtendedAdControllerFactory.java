/*
 * Like AdControllerFactory, but sends eight dependencies to
 * AdsModule.provideAdLoaderWithCallbacks. The extra one is an AdDisplay.Publisher, the type
 * AdLoaderConfigFactory supplies, placed sixth, between the PrebidBannerLoader and the AdsManager.
 * The factory holds the module and eight raw providers; get() resolves all of them on every call,
 * casts each and delegates to the static provideExtendedAdController, which rejects null. Both
 * controller factories return AdLoaderFactoryApi, so either can feed AdWrapperFactory or
 * AlternateAdWrapperFactory.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.AppScheduler;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.AdsIdProvider;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoader;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderFactoryApi;
import com.dranenor.speedtest.ads.dfp.adloader.AdDisplay;
import com.dranenor.speedtest.ads.dfp.adloader.AmazonBidder;
import com.dranenor.speedtest.ads.dfp.adloader.PrebidBannerLoader;
import com.dranenor.speedtest.ads.dfp.targetingparams.TargetingParams;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class ExtendedAdControllerFactory implements Factory<AdLoaderFactoryApi> {
    private final AdsModule module;
    private final Provider frameworkProvider;
    private final Provider adTypeProvider;
    private final Provider targetingProvider;
    private final Provider adLoaderProvider;
    private final Provider groupProvider;
    /**
     * Yields the AdDisplay.Publisher; this is the slot that AdControllerFactory does not have.
     */
    private final Provider bannerConfigProvider;
    private final Provider adsProvider;
    private final Provider adsListProvider;

    private ExtendedAdControllerFactory(final AdsModule module, final Provider frameworkProvider, final Provider adTypeProvider, final Provider targetingProvider, final Provider adLoaderProvider, final Provider groupProvider, final Provider bannerConfigProvider, final Provider adsProvider, final Provider adsListProvider) {
        super();
        this.module = module;
        this.frameworkProvider = frameworkProvider;
        this.adTypeProvider = adTypeProvider;
        this.targetingProvider = targetingProvider;
        this.adLoaderProvider = adLoaderProvider;
        this.groupProvider = groupProvider;
        this.bannerConfigProvider = bannerConfigProvider;
        this.adsProvider = adsProvider;
        this.adsListProvider = adsListProvider;
    }

    /**
     * Slots are positional and untyped: framework, ad type, targeting, Amazon bidder, Prebid
     * loader, publisher, ads manager, ids provider. A swap compiles and fails as
     * ClassCastException in get(), or later for the generic Provider slot.
     */
    public static ExtendedAdControllerFactory create(final AdsModule module, final Provider frameworkProvider, final Provider adTypeProvider, final Provider targetingProvider, final Provider adLoaderProvider, final Provider groupProvider, final Provider bannerConfigProvider, final Provider adsProvider, final Provider adsListProvider) {
        return new ExtendedAdControllerFactory(module, frameworkProvider, adTypeProvider, targetingProvider, adLoaderProvider, groupProvider, bannerConfigProvider, adsProvider, adsListProvider);
    }

    /**
     * The arguments reach provideAdLoaderWithCallbacks in this order, and a null return throws
     * NullPointerException from checkNotNullFromProvides.
     */
    public static AdLoaderFactoryApi provideExtendedAdController(final AdsModule adsModule, final AppScheduler appScheduler, final Provider<AdLoader.LoaderConfig> provider, final TargetingParams targetingParams, final AmazonBidder amazonBidder, final PrebidBannerLoader prebidBannerLoader, final AdDisplay.Publisher refreshListenerRegistry, final AdsManager adController, final AdsIdProvider adsIdProvider) {
        return Preconditions.checkNotNullFromProvides(adsModule.provideAdLoaderWithCallbacks(appScheduler, provider, targetingParams, amazonBidder, prebidBannerLoader, refreshListenerRegistry, adController, adsIdProvider));
    }

    @Override
    public AdLoaderFactoryApi get() {
        // Providers are read left to right, so an exception from one get() stops the later ones.
        // The Provider<AdLoader.LoaderConfig> cast checks only the raw type; the other seven casts
        // check their full type at once.
        return provideExtendedAdController(this.module, (AppScheduler) this.frameworkProvider.get(), (Provider<AdLoader.LoaderConfig>) this.adTypeProvider.get(), (TargetingParams) this.targetingProvider.get(), (AmazonBidder) this.adLoaderProvider.get(), (PrebidBannerLoader) this.groupProvider.get(), (AdDisplay.Publisher) this.bannerConfigProvider.get(), (AdsManager) this.adsProvider.get(), (AdsIdProvider) this.adsListProvider.get());
    }

}
