package com.dranenor.speedtest.nativead.google;

import com.dranenor.speedtest.nativead.AdRequest;

/**
 * Makes a fresh Ad Manager banner request for the "dfp" native ad source.
 */
public interface DfpBannerAdProvider {
    AdRequest createBannerAd();
}
