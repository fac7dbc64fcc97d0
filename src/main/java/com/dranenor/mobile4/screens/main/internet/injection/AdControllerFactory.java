/*
 * Gathers seven separately supplied dependencies and hands them in a fixed order to
 * AdsModule.provideAdLoader, which returns one AdLoaderFactoryApi. The factory holds only the
 * module and seven raw providers. On each call, get() resolves every provider, casts each result
 * and passes them to the static provideAdController, which rejects a null return. Nothing is
 * cached, so whether repeated get() calls share one loader factory depends on the module and the
 * supplied providers.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.AppScheduler;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.AdsIdProvider;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoader;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderFactoryApi;
import com.dranenor.speedtest.ads.dfp.adloader.AmazonBidder;
import com.dranenor.speedtest.ads.dfp.adloader.PrebidBannerLoader;
import com.dranenor.speedtest.ads.dfp.targetingparams.TargetingParams;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Produces an AdLoaderFactoryApi through AdsModule.provideAdController. AdsManager is only one
 * of its seven inputs; the result is the loader factory.
 */
public final class AdControllerFactory implements Factory<AdLoaderFactoryApi> {
    /**
     * The module whose method does the actual construction; it is fixed for the factory's
     * lifetime, like every field here.
     */
    private final AdsModule module;
    private final Provider frameworkProvider;
    private final Provider adTypeProvider;
    private final Provider targetingProvider;
    private final Provider adLoaderProvider;
    private final Provider groupProvider;
    private final Provider adsProvider;
    private final Provider adsListProvider;

    private AdControllerFactory(final AdsModule module, final Provider frameworkProvider, final Provider adTypeProvider, final Provider targetingProvider, final Provider adLoaderProvider, final Provider groupProvider, final Provider adsProvider, final Provider adsListProvider) {
        super();
        this.module = module;
        this.frameworkProvider = frameworkProvider;
        this.adTypeProvider = adTypeProvider;
        this.targetingProvider = targetingProvider;
        this.adLoaderProvider = adLoaderProvider;
        this.groupProvider = groupProvider;
        this.adsProvider = adsProvider;
        this.adsListProvider = adsListProvider;
    }

    /**
     * The contract is positional over raw Providers. frameworkProvider supplies AppScheduler,
     * adTypeProvider the ValueProvider of LoaderConfig, targetingProvider TargetingParams,
     * adLoaderProvider AmazonBidder, groupProvider PrebidBannerLoader, adsProvider AdsManager
     * and adsListProvider AdsIdProvider. A swap compiles and fails as a ClassCastException in
     * get().
     */
    public static AdControllerFactory create(final AdsModule module, final Provider frameworkProvider, final Provider adTypeProvider, final Provider targetingProvider, final Provider adLoaderProvider, final Provider groupProvider, final Provider adsProvider, final Provider adsListProvider) {
        return new AdControllerFactory(module, frameworkProvider, adTypeProvider, targetingProvider, adLoaderProvider, groupProvider, adsProvider, adsListProvider);
    }

    /**
     * This is static so callers that already hold resolved values can skip the providers. Its
     * parameter order is the order provideAdLoader receives, and a null result becomes a
     * NullPointerException from checkNotNullFromProvides.
     */
    public static AdLoaderFactoryApi provideAdController(final AdsModule adsModule, final AppScheduler appScheduler, final Provider<AdLoader.LoaderConfig> provider, final TargetingParams targetingParams, final AmazonBidder amazonBidder, final PrebidBannerLoader prebidBannerLoader, final AdsManager adController, final AdsIdProvider adsIdProvider) {
        return Preconditions.checkNotNullFromProvides(adsModule.provideAdLoader(appScheduler, provider, targetingParams, amazonBidder, prebidBannerLoader, adController, adsIdProvider));
    }

    @Override
    public AdLoaderFactoryApi get() {
        // Java evaluates the arguments left to right, so frameworkProvider is read first; if one
        // get() throws, the later providers are never read. The cast to
        // Provider<AdLoader.LoaderConfig> checks only the raw Provider type, so a provider of the
        // wrong element type passes here and fails later where its values are used. A wrong value
        // in any of the other six casts throws ClassCastException at once.
        return provideAdController(this.module, (AppScheduler) this.frameworkProvider.get(), (Provider<AdLoader.LoaderConfig>) this.adTypeProvider.get(), (TargetingParams) this.targetingProvider.get(), (AmazonBidder) this.adLoaderProvider.get(), (PrebidBannerLoader) this.groupProvider.get(), (AdsManager) this.adsProvider.get(), (AdsIdProvider) this.adsListProvider.get());
    }

}
