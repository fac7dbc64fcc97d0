/*
 * Creates AdLoaderCombineBids instances, choosing the bidders from the loader config that is
 * current when each loader is created. The bidder list and the bid timeout are read once per
 * createAdLoader call, while the loader reads its refresh interval from the provider later. So
 * refresh changes reach existing loaders, but bidder and timeout changes only reach new ones. The
 * Amazon and Prebid factory instances are shared by every loader this creates.
 */
package com.dranenor.speedtest.ads.dfp.adloader;

import com.dranenor.framework.IHandler;
import com.dranenor.framework.O2Provider;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.dfp.targetingparams.TargetingParams;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderCombineBidsFactory implements AdLoaderFactoryApi {

    private final IHandler mHandler;
    private final O2Provider<AdLoader.LoaderConfig> mAdLoaderConfigProvider;
    private final TargetingParams mTargetingParams;
    private final AdBidRequestFactoryAmazon mAdBidRequestFactoryAmazon;
    private final AdBidRequestFactoryPrebid mAdBidRequestFactoryPrebid;
    private final AdDisplay.Publisher mAdDisplayPublisher;
    private final AdsManager mAdsManager;

    public AdLoaderCombineBidsFactory(
            IHandler handler,
            O2Provider<AdLoader.LoaderConfig> adLoaderConfigProvider,
            TargetingParams targetingParams,
            AdBidRequestFactoryAmazon adBidRequestFactoryAmazon,
            AdBidRequestFactoryPrebid adBidRequestFactoryPrebid,
            AdDisplay.Publisher adDisplayPublisher,
            AdsManager adsManager
    ) {

        mHandler = handler;
        mAdLoaderConfigProvider = adLoaderConfigProvider;
        mTargetingParams = targetingParams;
        mAdBidRequestFactoryAmazon = adBidRequestFactoryAmazon;
        mAdBidRequestFactoryPrebid = adBidRequestFactoryPrebid;
        mAdDisplayPublisher = adDisplayPublisher;
        mAdsManager = adsManager;
    }

    @Override
    public AdLoader createAdLoader() {
        // A single config snapshot gives both the bidder list and the timeout, so the two are
        // consistent for this loader.
        final AdLoader.LoaderConfig adConfig = mAdLoaderConfigProvider.get();

        return new AdLoaderCombineBids(
                mHandler,
                mAdLoaderConfigProvider,
                new AdLoaderCombineBids.AdRequestWithBidsFactory(
                        mTargetingParams,
                        getCurrentBidFactories(adConfig),
                        adConfig.getBidTimeoutMillis()),
                mAdDisplayPublisher);
    }

    /**
     * Adds Amazon for "amzn" and Prebid for "prebidServer". With neither configured, the list is
     * empty and requests carry only targeting params.
     */
    List<AdBidRequestFactory> getCurrentBidFactories(AdLoader.LoaderConfig adConfig) {
        final List<AdBidRequestFactory> factories = new ArrayList<>();
        if (adConfig.hasBidder("amzn")) {
            factories.add(mAdBidRequestFactoryAmazon);
        }
        if (adConfig.hasBidder("prebidServer")) {
            factories.add(mAdBidRequestFactoryPrebid);
        }
        return factories;
    }
}
