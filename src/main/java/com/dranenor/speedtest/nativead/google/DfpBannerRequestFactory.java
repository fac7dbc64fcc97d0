package com.dranenor.speedtest.nativead.google;

import android.content.Context;
import android.text.TextUtils;

import com.dranenor.framework.EventListener;
import com.dranenor.framework.Lifecycle;
import com.dranenor.framework.LifecycleComponent;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderManager;
import com.dranenor.speedtest.nativead.AdRequest;
import com.dranenor.speedtestengine.config.AdConfig;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

/**
 * The main screen's "dfp" native ad source: each request loads one Ad Manager banner into the
 * configured native ad unit, with a loader from the end-of-test loader manager. Between start() and
 * the fragment's destroy it follows the ad configuration, so a new ad unit applies to the next
 * request; with no ad unit configured there is no request.
 */
public class DfpBannerRequestFactory implements DfpBannerAdProvider, EventListener<ConfigurationHandler> {

    private final Context context;
    private final ConfigurationHandler configurationHandler;
    private final AdLoaderManager adLoaderManager;
    private String adUnit;

    public DfpBannerRequestFactory(Context context, ConfigurationHandler configurationHandler,
            AdLoaderManager adLoaderManager) {
        this.context = context;
        this.configurationHandler = configurationHandler;
        this.adLoaderManager = adLoaderManager;
    }

    public static Lifecycle lifecycleFor(final DfpBannerRequestFactory factory) {
        return new LifecycleComponent() {
            @Override
            public void onDestroy() {
                factory.configurationHandler.removeAdConfigurationListener(factory);
            }
        };
    }

    public void start() {
        configurationHandler.addAdConfigurationListener(this);
        onEvent(configurationHandler);
    }

    @Override
    public void onEvent(ConfigurationHandler handler) {
        AdConfig adConfig = handler.getAdConfig();
        adUnit = adConfig == null ? null : adConfig.getDfpNativeAdUnit();
    }

    @Override
    public AdRequest createBannerAd() {
        if (TextUtils.isEmpty(adUnit)) {
            return null;
        }
        return new GetAdRequestDfpBanner(context, adUnit, adLoaderManager.createLoader());
    }
}
