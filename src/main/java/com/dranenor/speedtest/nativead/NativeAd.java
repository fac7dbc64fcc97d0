package com.dranenor.speedtest.nativead;

/**
 * A native ad an {@link AdRequest} delivered (the end-of-test placement shows it). NativeAdManager
 * tells it what happened to it on screen and destroys it when it lets it go.
 */
public interface NativeAd {

    /** Puts the ad's view into, or takes it out of, the layout that shows it. */
    NativeAdListener getNativeAdListener();

    void onImpression();

    void onClick();

    void onDismiss();

    void onLeftApplication();

    /** Releases the ad's view and loader; the ad is not used after this. */
    void onDestroy();
}
