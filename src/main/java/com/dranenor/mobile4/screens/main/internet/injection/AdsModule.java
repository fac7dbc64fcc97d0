/*
 * Dagger module that builds the ad stack for the internet screen. Each bidder and loader is built
 * with its own Timer on the app scheduler, together with config suppliers, AdLoaderFactory
 * instances, AdLoaderManager wrappers, the banner ad and the native-ad chain. Several types are
 * returned by two methods each, and the two differ only in the source they draw on, as noted per
 * method. Config suppliers defer their lookup to the moment get is called. The native path runs
 * from an AdLoaderManager through DfpBannerRequestFactory and NativeAdRequestFactory into
 * NativeAdManager. Every method here carries @Scoped.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import android.app.Activity;
import android.content.Context;

import com.dranenor.framework.AppScheduler;
import com.dranenor.framework.Provider;
import com.dranenor.framework.di.Scoped;
import com.dranenor.mobile4.app.data.AnonymousPpidManager;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.rx.Timer;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.AdsIdProvider;
import com.dranenor.speedtest.ads.AmazonAdsManager;
import com.dranenor.speedtest.ads.PrebidInitializer;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoader;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderConfigProvider;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderFactory;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderManager;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderFactoryApi;
import com.dranenor.speedtest.ads.dfp.adloader.AmazonBidder;
import com.dranenor.speedtest.ads.dfp.adloader.PrebidBannerLoader;
import com.dranenor.speedtest.ads.dfp.adloader.AdDisplay;
import com.dranenor.speedtest.ads.dfp.targetingparams.TargetingParamsEot;
import com.dranenor.speedtest.ads.dfp.targetingparams.TargetingParams;
import com.dranenor.speedtest.ads.dfp.targetingparams.TargetingParamsBanner;
import com.dranenor.speedtest.bannerad.BannerAdLoader;
import com.dranenor.speedtest.bannerad.BannerAd;
import com.dranenor.speedtest.nativead.google.DfpBannerAdProvider;
import com.dranenor.speedtest.nativead.google.DfpBannerRequestFactory;
import com.dranenor.speedtest.nativead.google.DfpRequestHelper;
import com.dranenor.speedtest.nativead.NativeAdPolicy;
import com.dranenor.speedtest.nativead.NativeAdManager;
import com.dranenor.speedtest.nativead.NativeAdRequestFactory;
import com.dranenor.speedtestengine.config.ConfigurationHandler;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.Module;

@Module
public class AdsModule {

    /**
     * Each bidder gets a fresh Timer on the shared scheduler, plus the slot supplier and the
     * consent manager.
     */
    @Scoped
    AmazonBidder provideBannerAdLoader(
            AppScheduler appScheduler,
            Provider<AmazonBidder.AmazonSlot> amazonAdSlotProvider,
            ConsentManager consentManager
    ) {
        return new AmazonBidder(
                new Timer(appScheduler),
                amazonAdSlotProvider,
                consentManager
        );
    }

    /**
     * Built exactly like provideBannerAdLoader, from the same parameter types, as a separate
     * instance.
     */
    @Scoped
    AmazonBidder provideBannerAdLoaderBackup(
            AppScheduler appScheduler,
            Provider<AmazonBidder.AmazonSlot> amazonAdSlotProvider,
            ConsentManager consentManager
    ) {
        return new AmazonBidder(
                new Timer(appScheduler),
                amazonAdSlotProvider,
                consentManager
        );
    }

    /**
     * Prebid banner loader with its own Timer; the config supplier is one of the PrebidInitializer
     * providers below.
     */
    @Scoped
    PrebidBannerLoader provideNativeAdLoader(
            AppScheduler appScheduler,
            Provider<PrebidBannerLoader.Companion.PrebidAdConfig> provider
            ) {
        return new PrebidBannerLoader(new Timer(appScheduler), provider);
    }

    /**
     * Built the same way as provideNativeAdLoader, as a separate instance.
     */
    @Scoped
    PrebidBannerLoader provideNativeAdLoaderBackup(
            AppScheduler appScheduler,
            Provider<PrebidBannerLoader.Companion.PrebidAdConfig> provider
    ) {
        return new PrebidBannerLoader(new Timer(appScheduler), provider);
    }

    @Scoped
    AdDisplay.Publisher provideAdRequestCallbacks() {
        // One publisher instance per scope; it is the same object passed to
        // provideAdLoaderWithCallbacks and provideNativeAdManager within that scope.
        return new AdDisplay.Publisher.Impl();
    }

    @Scoped
    AdLoaderConfigProvider provideAdConfigProvider(
            ConfigurationHandler configurationHandler
    ) {
        // Wraps ConfigurationHandler; the two suppliers below read from it.
        return new AdLoaderConfigProvider(configurationHandler);
    }

    @Scoped
    Provider<AdLoader.LoaderConfig> provideAdStateSupplier(
            AdLoaderConfigProvider adLoaderConfigProvider
    ) {
        // Calls getConfig on every get rather than once, so each request sees the config current
        // at that time.
        return new Provider<AdLoader.LoaderConfig>() {
            @Override
            public AdLoader.LoaderConfig get() {
                return adLoaderConfigProvider.getConfig();
            }
        };
    }

    @Scoped
    Provider<AdLoader.LoaderConfig> provideAdFallbackSupplier(
            AdLoaderConfigProvider adLoaderConfigProvider
    ) {
        // Same deferred pattern, but reads getFallbackConfig.
        return new Provider<AdLoader.LoaderConfig>() {
            @Override
            public AdLoader.LoaderConfig get() {
                return adLoaderConfigProvider.getFallbackConfig();
            }
        };
    }

    @Scoped
    AdLoaderFactoryApi provideAdLoader(
            AppScheduler appScheduler,
            Provider<AdLoader.LoaderConfig> adLoaderConfigProvider,
            TargetingParams targetingParams,
            AmazonBidder amazonAdLoaderBanner,
            PrebidBannerLoader prebidAdLoaderBanner,
            AdsManager adController,
            AdsIdProvider adsIdProvider
    ) {
        // Passes null in the callbacks slot, so this factory gets no AdDisplay.Publisher;
        // otherwise identical to provideAdLoaderWithCallbacks.
        return new AdLoaderFactory(
                appScheduler,
                adLoaderConfigProvider,
                targetingParams,
                amazonAdLoaderBanner,
                prebidAdLoaderBanner,
                null,
                adController,
                adsIdProvider
        );
    }

    @Scoped
    AdLoaderFactoryApi provideAdLoaderWithCallbacks(
            AppScheduler appScheduler,
            Provider<AdLoader.LoaderConfig> adLoaderConfigProvider,
            TargetingParams targetingParams,
            AmazonBidder amazonAdLoaderBanner,
            PrebidBannerLoader prebidAdLoaderBanner,
            AdDisplay.Publisher refreshRequestCallbacks,
            AdsManager adController,
            AdsIdProvider adsIdProvider
    ) {
        // Same arguments as provideAdLoader, except the publisher goes in the sixth slot instead
        // of null.
        return new AdLoaderFactory(
                appScheduler,
                adLoaderConfigProvider,
                targetingParams,
                amazonAdLoaderBanner,
                prebidAdLoaderBanner,
                refreshRequestCallbacks,
                adController,
                adsIdProvider
        );
    }

    @Scoped
    AdLoaderManager provideAdLoadingWrapper(AdLoaderFactoryApi adLoadingDecorator) {
        // Wraps whichever AdLoaderFactoryApi is injected; provideAdLoadingDecorator does the same.
        return new AdLoaderManager(adLoadingDecorator);
    }

    @Scoped
    AdLoaderManager provideAdLoadingDecorator(AdLoaderFactoryApi adLoaderFactory) {
        return new AdLoaderManager(adLoaderFactory);
    }

    @Scoped
    public AdsIdProvider provideAdSettings(
            AccountSignInManager signInManager,
            SettingsDb settings
    ) {
        // The ads ID provider is an AnonymousPpidManager built from the sign-in manager and the
        // settings store.
        return new AnonymousPpidManager(signInManager, settings);
    }

    @Scoped
    Provider<AmazonBidder.AmazonSlot> provideBannerSupplier(
            AmazonAdsManager amazonAdController
    ) {
        // Slot supplier taken from the Amazon manager's DFP config provider.
        return amazonAdController.getDfpConfigProvider();
    }

    @Scoped
    Provider<AmazonBidder.AmazonSlot> provideInterstitialSupplier(
            AmazonAdsManager amazonAdController
    ) {
        // Slot supplier taken from the Amazon manager's own config provider.
        return amazonAdController.getAmazonConfigProvider();
    }


    @Scoped
    protected BannerAd provideBannerAd(
            Activity activity,
            BannerAdLoader adLoader,
            AdLoaderManager adLoaderFactory,
            ConfigurationHandler configurationHandler,
            AdsManager adController
    ) {
        // Arguments go to the constructor in parameter order.
        return new BannerAd(activity, adLoader, adLoaderFactory, configurationHandler, adController);
    }

    @Scoped
    NativeAdRequestFactory provideNativeAdSource(
            AppScheduler appScheduler,
            DfpBannerAdProvider dfpBannerAdProvider
    ) {
        // The DfpBannerAdProvider passed in here is the one built by provideNativeAdLoaderGoogle.
        return new NativeAdRequestFactory(appScheduler, dfpBannerAdProvider);
    }

    /**
     * Part of a chain: AdLoaderManager feeds DfpBannerAdProvider, which feeds
     * NativeAdRequestFactory, which feeds NativeAdLoader.
     */
    @Scoped
    DfpBannerAdProvider provideNativeAdLoaderGoogle(
            Context appContext,
            ConfigurationHandler configurationHandler,
            AdLoaderManager loadingDecorator
    ) {
        // Declared as DfpBannerAdProvider, but the instance is a DfpBannerRequestFactory.
        return new DfpBannerRequestFactory(appContext, configurationHandler, loadingDecorator);
    }

    @Scoped
    NativeAdManager provideNativeAdManager(
            NativeAdPolicy nativeAdManager,
            NativeAdRequestFactory adSource,
            AdDisplay.Publisher refreshCallbacks
    ) {
        // Parameter names do not match their types (nativeAdManager is the NativeAdPolicy), and
        // the constructor takes the source first, then the policy, then the publisher.
        return new NativeAdManager(
                adSource,
                nativeAdManager,
                refreshCallbacks
        );
    }

    @Scoped
    Provider<PrebidBannerLoader.Companion.PrebidAdConfig> provideBannerLoaderSupplier(
            PrebidInitializer prebidInitializer
    ) {
        // Primary request provider from the Prebid initializer.
        return prebidInitializer.getPrimaryAdRequestProvider();
    }

    @Scoped
    Provider<PrebidBannerLoader.Companion.PrebidAdConfig> provideInterstitialLoaderSupplier(
            PrebidInitializer prebidInitializer
    ) {
        // Secondary request provider from the same initializer.
        return prebidInitializer.getSecondaryAdRequestProvider();
    }

    @Scoped
    TargetingParams provideTargetingParams(DfpRequestHelper loader) {
        // Banner targeting built on the DFP request helper.
        return new TargetingParamsBanner(loader);
    }

    @Scoped
    TargetingParams provideTargetingParamsCustom(DfpRequestHelper loader) {
        // Same helper, but wrapped as end-of-test targeting (TargetingParamsEot).
        return new TargetingParamsEot(loader);
    }

}
