/*
 * Assembles an AdRefreshLoader for one ad view from shared dependencies. createAdLoader reads the
 * current config once to pick the bidders and the bid timeout for a new BidFetcher. The config
 * provider itself is passed on, so the refresh interval is read again at each scheduled refresh. A
 * later config change therefore alters the refresh timing of existing loaders but not their
 * bidders or timeout.
 */
package com.dranenor.speedtest.ads.dfp.adloader;

import com.dranenor.framework.AppScheduler;
import com.dranenor.framework.Provider;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.AdsIdProvider;
import com.dranenor.speedtest.ads.dfp.targetingparams.TargetingParams;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderFactory implements AdLoaderFactoryApi {

    private final AppScheduler scheduler;
    private final Provider<AdLoader.LoaderConfig> configProvider;
    private final TargetingParams targetingParams;
    private final AmazonBidder amazonBidder;
    private final PrebidBannerLoader prebidBidder;
    private final AdDisplay.Publisher listener;
    private final AdsManager adController;
    private final AdsIdProvider publisherIdProvider;

    public AdLoaderFactory(AppScheduler scheduler,
                           Provider<AdLoader.LoaderConfig> config,
                           TargetingParams targetingParams,
                           AmazonBidder amazonBidder,
                           PrebidBannerLoader prebidBidder,
                           AdDisplay.Publisher listener,
                           AdsManager adController,
                           AdsIdProvider publisherIdProvider) {
        this.scheduler = scheduler;
        this.configProvider = config;
        this.targetingParams = targetingParams;
        this.amazonBidder = amazonBidder;
        this.prebidBidder = prebidBidder;
        this.listener = listener;
        this.adController = adController;
        this.publisherIdProvider = publisherIdProvider;
    }

    @Override
    public AdLoader createAdLoader() {
        final AdLoader.LoaderConfig config = configProvider.get();
        return new AdRefreshLoader(
                scheduler,
                configProvider,
                new AdRefreshLoader.BidFetcher(targetingParams, selectBidders(config), config.getBidTimeoutMillis(), publisherIdProvider),
                listener);
    }

    /**
     * Maps configured bidder names to the injected bidders: "amzn" adds the Amazon bidder and
     * "prebidServer" adds the Prebid loader, in that order. Other names are ignored, and a
     * repeated name still adds its bidder only once. A config naming neither yields an empty list,
     * and bid fetching then uses only the targeting params.
     */
    List<AdBidRequestFactory> selectBidders(AdLoader.LoaderConfig config) {
        List<AdBidRequestFactory> activeBidders = new ArrayList<>();

        if (config.hasBidder("amzn")) {
            activeBidders.add(amazonBidder);
        }

        if (config.hasBidder("prebidServer")) {
            activeBidders.add(prebidBidder);
        }

        return activeBidders;
    }

}
