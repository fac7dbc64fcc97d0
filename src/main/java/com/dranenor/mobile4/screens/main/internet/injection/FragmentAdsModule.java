/*
 * Wires the ad objects for one fragment. Config providers from the Amazon, Prebid and Pubnative
 * ads managers feed bid request factories, and each factory gets its own TimerOnHandler over the
 * shared IHandler. The Amazon and Prebid factories, together with targeting params and a
 * LoaderConfig provider, feed an AdLoaderCombineBidsFactory, which an AdLoaderManager wraps. That
 * manager is then used by DfpBannerRequestFactory, which leads through NativeAdRequestFactory to
 * NativeAdManager, and by BannerAd. Banner and end-of-test variants come from near-identical
 * methods that differ only in which config getter they call or, for the combined loader, whether
 * an AdDisplay.Publisher is passed.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import android.app.Activity;
import android.content.Context;

import com.dranenor.framework.IHandler;
import com.dranenor.framework.O2Provider;
import com.dranenor.framework.di.FragmentScope;
import com.dranenor.rx.TimerOnHandler;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.AmazonAdsManager;
import com.dranenor.speedtest.ads.PrebidAdsManager;
import com.dranenor.speedtest.ads.PubnativeAdsManager;
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryAmazon;
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryPrebid;
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryPubnative;
import com.dranenor.speedtest.ads.dfp.adloader.AdDisplay;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoader;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderCombineBidsFactory;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderConfigProvider;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderFactoryApi;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderManager;
import com.dranenor.speedtest.ads.dfp.targetingparams.TargetingParams;
import com.dranenor.speedtest.ads.dfp.targetingparams.TargetingParamsBanner;
import com.dranenor.speedtest.ads.dfp.targetingparams.TargetingParamsEot;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.bannerad.BannerAd;
import com.dranenor.speedtest.bannerad.BannerAdLoader;
import com.dranenor.speedtest.nativead.NativeAdManager;
import com.dranenor.speedtest.nativead.NativeAdPolicy;
import com.dranenor.speedtest.nativead.NativeAdRequestFactory;
import com.dranenor.speedtest.nativead.google.DfpBannerRequestFactory;
import com.dranenor.speedtest.nativead.google.DfpRequestHelper;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.Module;

/**
 * Has no fields, so each method builds its result only from its arguments, mostly with a single
 * constructor call.
 */
@Module
public class FragmentAdsModule {

    /**
     * Banner and Eot targeting differ only in the concrete class wrapped around the
     * DfpRequestHelper. Both return the TargetingParams type that the loader factories take.
     */
    @FragmentScope
    TargetingParams providesTargetingParamsBanner(DfpRequestHelper dfpRequestHelper) {
        return new TargetingParamsBanner(dfpRequestHelper);
    }

    @FragmentScope
    TargetingParams providesTargetingParamsEot(DfpRequestHelper dfpRequestHelper) {
        return new TargetingParamsEot(dfpRequestHelper);
    }

    /**
     * The NativeAdManager constructor takes the request factory first and the policy second, which
     * is the reverse of this method's parameter list. Keep that order if either signature changes.
     */
    @FragmentScope
    NativeAdManager providesNativeAdManager(
        NativeAdPolicy nativeAdPolicy,
        NativeAdRequestFactory cascadingRequestFactory,
        AdDisplay.Publisher nativeAdPublisher
    ) {
        return new NativeAdManager(cascadingRequestFactory, nativeAdPolicy, nativeAdPublisher);
    }

    /**
     * Native requests are routed through a DfpBannerRequestFactory, which itself holds an
     * AdLoaderManager, so native ads reach the same combined-bid loader chain as banners.
     */
    @FragmentScope
    NativeAdRequestFactory providesCascadingRequestFactory(
            IHandler handler,
            DfpBannerRequestFactory dfpBannerRequestFactory) {

        return new NativeAdRequestFactory(handler, dfpBannerRequestFactory);
    }

    /**
     * Joins the context and configuration with the AdLoaderManager. The manager is the link to the
     * bid factories built further down.
     */
    @FragmentScope
    DfpBannerRequestFactory providesDfpBannerRequestFactory(
            Context context,
            ConfigurationHandler configurationHandler,
            AdLoaderManager adLoaderManager) {

        return new DfpBannerRequestFactory(
            context,
            configurationHandler,
            adLoaderManager);
    }

    /**
     * One AdLoaderConfigProvider backs both LoaderConfig providers below: the banner one reads
     * getConfig() and the end-of-test one reads getFallbackConfig().
     */
    @FragmentScope
    AdLoaderConfigProvider providesAdLoaderConfigProvider(
            ConfigurationHandler configurationHandler) {
        return new AdLoaderConfigProvider(configurationHandler);
    }

    @FragmentScope
    O2Provider<AdLoader.LoaderConfig> providesAdLoaderConfigProviderBanner(
            AdLoaderConfigProvider adLoaderConfigProvider) {
        // The anonymous O2Provider keeps a reference to adLoaderConfigProvider and calls
        // getConfig() on each get(). The config is therefore read when a loader asks for it, not
        // when this method runs.
        return new O2Provider<AdLoader.LoaderConfig>() {
            @Override
            public AdLoader.LoaderConfig get() {
                return adLoaderConfigProvider.getConfig();
            }
        };
    }

    @FragmentScope
    O2Provider<AdLoader.LoaderConfig> providesAdLoaderConfigProviderEndOfTest(
            AdLoaderConfigProvider adLoaderConfigProvider) {
        // Same shape as the banner provider, but each get() reads getFallbackConfig() instead.
        return new O2Provider<AdLoader.LoaderConfig>() {
            @Override
            public AdLoader.LoaderConfig get() {
                return adLoaderConfigProvider.getFallbackConfig();
            }
        };
    }

    @FragmentScope
    AdBidRequestFactoryAmazon providesAdBidRequestFactoryAmazonBanner(
            IHandler handler,
            O2Provider<AdBidRequestFactoryAmazon.AmazonAdConfig> amazonAdConfigProvider,
            ConsentManager consentManager) {
        // Each call wraps the shared handler in a new TimerOnHandler, so the banner and
        // end-of-test Amazon factories never share a timer object even though both wrap the same
        // IHandler.
        return new AdBidRequestFactoryAmazon(
            new TimerOnHandler(handler),
            amazonAdConfigProvider,
            consentManager);
    }

    /**
     * Identical to the banner method; only the O2Provider passed in decides which Amazon config
     * this factory sees.
     */
    @FragmentScope
    AdBidRequestFactoryAmazon providesAdBidRequestFactoryAmazonEndOfTest(
            IHandler handler,
            O2Provider<AdBidRequestFactoryAmazon.AmazonAdConfig> amazonAdConfigProvider,
            ConsentManager consentManager) {
        return new AdBidRequestFactoryAmazon(
            new TimerOnHandler(handler),
            amazonAdConfigProvider,
            consentManager);
    }

    /**
     * Unlike the Amazon factory, the Prebid one gets no ConsentManager. It takes only a new
     * TimerOnHandler and the config provider.
     */
    @FragmentScope
    AdBidRequestFactoryPrebid providesAdBidRequestFactoryPrebidBanner(
            IHandler handler,
            O2Provider<AdBidRequestFactoryPrebid.Companion.PrebidAdConfig> prebidAdConfigProvider) {
        return new AdBidRequestFactoryPrebid(
            new TimerOnHandler(handler),
            prebidAdConfigProvider);
    }

    /**
     * Pubnative bid factories follow the Prebid shape: a new TimerOnHandler over the handler plus
     * a Pubnative config provider.
     */
    @FragmentScope
    AdBidRequestFactoryPubnative providesAdBidRequestFactoryPubnativeBanner(
            IHandler handler,
            O2Provider<AdBidRequestFactoryPubnative.PubnativeAdConfig> pubnativeAdConfigProvider) {
        return new AdBidRequestFactoryPubnative(new TimerOnHandler(handler), pubnativeAdConfigProvider);
    }

    @FragmentScope
    AdBidRequestFactoryPubnative providesAdBidRequestFactoryPubnativeEndOfTest(
            IHandler handler,
            O2Provider<AdBidRequestFactoryPubnative.PubnativeAdConfig> pubnativeAdConfigProvider) {
        return new AdBidRequestFactoryPubnative(new TimerOnHandler(handler), pubnativeAdConfigProvider);
    }

    /**
     * Returns the manager's banner provider as-is, without wrapping, so its get() behaviour is
     * whatever PubnativeAdsManager defines.
     */
    @FragmentScope
    O2Provider<AdBidRequestFactoryPubnative.PubnativeAdConfig> providesPubnativeAdConfigProviderBanner(PubnativeAdsManager pubnativeAdsManager) {
        return pubnativeAdsManager.getBannerAdConfigProvider();
    }

    @FragmentScope
    O2Provider<AdBidRequestFactoryPubnative.PubnativeAdConfig> providesPubnativeAdConfigProviderEot(PubnativeAdsManager pubnativeAdsManager) {
        return pubnativeAdsManager.getEotAdConfigProvider();
    }

    /**
     * Same construction as the Prebid banner method; the two differ only in the config provider
     * supplied.
     */
    @FragmentScope
    AdBidRequestFactoryPrebid providesAdBidRequestFactoryPrebidEndOfTest(
            IHandler handler,
            O2Provider<AdBidRequestFactoryPrebid.Companion.PrebidAdConfig> prebidAdConfigProvider) {
        return new AdBidRequestFactoryPrebid(
            new TimerOnHandler(handler),
            prebidAdConfigProvider);
    }

    /**
     * Creates a new AdDisplay.Publisher.Impl on each call. This type is taken by NativeAdManager
     * and by the end-of-test loader factory, not by the banner one.
     */
    @FragmentScope
    AdDisplay.Publisher providesAdDisplayPublisher() {
        return new AdDisplay.Publisher.Impl();
    }

    @FragmentScope
    AdLoaderFactoryApi providesAdLoaderFactoryBanner(
            IHandler handler,
            O2Provider<AdLoader.LoaderConfig> adLoaderConfigProvider,
            TargetingParams targetingParams,
            AdBidRequestFactoryAmazon amazonAdBidRequestFactory,
            AdBidRequestFactoryPrebid prebidAdBidRequestFactory,
            AdsManager adsManager) {
        // The sixth argument, the publisher slot, is null here, so loaders from this factory get
        // no AdDisplay.Publisher. The end-of-test factory below passes a real one.
        return new AdLoaderCombineBidsFactory(
            handler,
            adLoaderConfigProvider,
            targetingParams,
            amazonAdBidRequestFactory,
            prebidAdBidRequestFactory,
            null,
            adsManager);
    }

    @FragmentScope
    AdLoaderFactoryApi providesAdLoaderFactoryEndOfTest(
            IHandler handler,
            O2Provider<AdLoader.LoaderConfig> adLoaderConfigProvider,
            TargetingParams targetingParams,
            AdBidRequestFactoryAmazon amazonAdBidRequestFactory,
            AdBidRequestFactoryPrebid prebidAdBidRequestFactory,
            AdDisplay.Publisher adDisplayPublisher,
            AdsManager adsManager) {
        // Same arguments as the banner factory, except that adDisplayPublisher fills the slot the
        // banner factory passes as null.
        return new AdLoaderCombineBidsFactory(
            handler,
            adLoaderConfigProvider,
            targetingParams,
            amazonAdBidRequestFactory,
            prebidAdBidRequestFactory,
            adDisplayPublisher,
            adsManager);
    }

    /**
     * Wraps whichever AdLoaderFactoryApi it is given. The end-of-test manager below is built the same
     * way.
     */
    @FragmentScope
    AdLoaderManager providesAdLoaderManagerBanner(AdLoaderFactoryApi adLoaderFactory) {
        return new AdLoaderManager(adLoaderFactory);
    }

    @FragmentScope
    AdLoaderManager providesAdLoaderManagerEndOfTest(AdLoaderFactoryApi adLoaderFactory) {
        return new AdLoaderManager(adLoaderFactory);
    }


    /**
     * Amazon config for banners comes straight from getBannerAdConfigProvider(); the Eot method
     * below uses getEotAdConfigProvider() instead.
     */
    @FragmentScope
    O2Provider<AdBidRequestFactoryAmazon.AmazonAdConfig> providesAmazonAdConfigProviderBanner(AmazonAdsManager amazonAdsManager) {
        return amazonAdsManager.getBannerAdConfigProvider();
    }

    @FragmentScope
    O2Provider<AdBidRequestFactoryAmazon.AmazonAdConfig> providesAmazonAdConfigProviderEot(AmazonAdsManager amazonAdsManager) {
        return amazonAdsManager.getEotAdConfigProvider();
    }

    /**
     * The Prebid config providers mirror the Amazon pair, using getBannerPrebidConfigProvider()
     * here and getEotPrebidConfigProvider() below.
     */
    @FragmentScope
    O2Provider<AdBidRequestFactoryPrebid.Companion.PrebidAdConfig> providesPrebidAdConfigProviderBanner(PrebidAdsManager prebidAdsManager) {
        return prebidAdsManager.getBannerPrebidConfigProvider();
    }

    @FragmentScope
    O2Provider<AdBidRequestFactoryPrebid.Companion.PrebidAdConfig> providesPrebidAdConfigProviderEot(PrebidAdsManager prebidAdsManager) {
        return prebidAdsManager.getEotPrebidConfigProvider();
    }

    @FragmentScope
    protected BannerAd providesBannerAd(Activity activity,
                                        BannerAdLoader bannerAdManager,
                                        AdLoaderManager adLoaderManager,
                                        ConfigurationHandler configurationHandler,
                                        AdsManager adsManager) {

        // BannerAd receives the BannerAdLoader and the AdLoaderManager, plus configuration and
        // AdsManager, in the same order as this method's parameters.
        return new BannerAd(activity, bannerAdManager,adLoaderManager, configurationHandler, adsManager);
    }

}
