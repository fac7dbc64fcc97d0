package com.dranenor.speedtest.ads.dfp;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * The ad view an ad loader loads into (AdLoaderCombineBids): the loader builds each request from
 * the view and loads it here.
 */
public class AdViewWrapper {

    private final AdManagerAdView adView;

    public AdViewWrapper(AdManagerAdView adView) {
        this.adView = adView;
    }

    public AdManagerAdView getAdView() {
        return adView;
    }

    public void loadAd(AdManagerAdRequest request) {
        adView.loadAd(request);
    }
}
