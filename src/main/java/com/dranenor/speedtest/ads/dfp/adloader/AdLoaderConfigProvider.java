/*
 * Turns the engine's AdConfig into AdLoader configs: getConfig uses the banner refresh, timeout
 * and bidder values, and getFallbackConfig uses the Eot ones. Both methods read the AdConfig
 * afresh on each call. When the handler has no AdConfig, they build from a newly constructed
 * AdConfig instead, so a caller gets either a complete config or the builder's exception.
 */
package com.dranenor.speedtest.ads.dfp.adloader;

import com.dranenor.speedtestengine.config.AdConfig;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

public class AdLoaderConfigProvider {

    private final ConfigurationHandler speedtestConfig;

    public AdLoaderConfigProvider(ConfigurationHandler speedtestConfig) {
        this.speedtestConfig = speedtestConfig;
    }

    /**
     * setBidders throws NullPointerException if the AdConfig returns a null bidder list, so that
     * failure surfaces from getConfig.
     */
    private static AdLoader.LoaderConfig fromConfig(AdConfig config) {
        return AdLoader.LoaderConfig.builder()
                .setAdRefreshMillis(config.getBannerRefreshMillis())
                .setBidTimeoutMillis(config.getBannerBidTimeoutMillis())
                .setBidders(config.getBannerBidders())
                .build();
    }

    private static AdLoader.LoaderConfig defaultConfig() {
        return fromConfig(new AdConfig());
    }

    private static AdLoader.LoaderConfig defaultFallbackConfig() {
        return fromFallbackConfig(new AdConfig());
    }

    private static AdLoader.LoaderConfig fromFallbackConfig(AdConfig config) {
        return AdLoader.LoaderConfig.builder()
                .setAdRefreshMillis(config.getEotRefreshMillis())
                .setBidTimeoutMillis(config.getEotBidTimeoutMillis())
                .setBidders(config.getEotBidders())
                .build();
    }

    public AdLoader.LoaderConfig getConfig() {
        AdConfig config = speedtestConfig.getAdConfig();
        if (config == null) {
            return defaultConfig();
        }
        return fromConfig(config);
    }

    public AdLoader.LoaderConfig getFallbackConfig() {
        AdConfig config = speedtestConfig.getAdConfig();
        if (config == null) {
            return defaultFallbackConfig();
        }
        return fromFallbackConfig(config);
    }
}
