/*
 * Carries a NativeAd that may be null through Rx streams, which reject null items; hasAd tells the
 * two cases apart.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead;

import com.dranenor.speedtest.nativead.NativeAd;

public class NativeAdWrapper {
    private final NativeAd ad;

    public NativeAdWrapper(NativeAd ad) {
        this.ad = ad;
    }

    public NativeAd getAd() {
        return ad;
    }

    public boolean hasAd() {
        return getAd() != null;
    }
}
