package com.dranenor.speedtest.nativead.google;

import com.dranenor.speedtest.nativead.AdRequest;

/**
 * The Ad Manager banner request. isLoaded tells whether its view still holds a loaded ad, which is
 * what lets a cascade go on to the next source after it failed.
 */
public interface DfpBannerAd extends AdRequest {
    boolean isLoaded();
}
