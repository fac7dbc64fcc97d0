package com.dranenor.speedtest.nativead.google;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoader;
import com.dranenor.speedtest.nativead.NativeAd;
import com.dranenor.speedtest.nativead.NativeAdListener;

/**
 * The end-of-test ad a {@link GetAdRequestDfpBanner} loaded: it owns the banner view and the loader
 * that keeps refreshing it. The Ad Manager SDK counts the banner's impressions and clicks itself,
 * so the screen events need no work here; destroying the ad releases the view and the loader.
 */
public class NativeAdDfpBanner implements NativeAd, NativeAdListener {

    private final AdManagerAdView adView;
    private final AdLoader loader;

    NativeAdDfpBanner(AdManagerAdView adView, AdLoader loader) {
        this.adView = adView;
        this.loader = loader;
    }

    @Override
    public NativeAdListener getNativeAdListener() {
        return this;
    }

    @Override
    public void attachAd(ViewGroup parentView) {
        removeFromParent();
        parentView.addView(adView);
    }

    @Override
    public void detachAd(ViewGroup parentView) {
        parentView.removeView(adView);
    }

    private void removeFromParent() {
        ViewParent parent = adView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(adView);
        }
    }

    @Override
    public void onImpression() {
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onLeftApplication() {
    }

    @Override
    public void onDestroy() {
        removeFromParent();
        adView.destroy();
        loader.onDestroy();
    }
}
