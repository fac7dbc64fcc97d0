// Stands in for play-services-ads' AdListener (not served here): the callbacks an ad view gives;
// the stand-in views only ever report onAdFailedToLoad with no fill.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
