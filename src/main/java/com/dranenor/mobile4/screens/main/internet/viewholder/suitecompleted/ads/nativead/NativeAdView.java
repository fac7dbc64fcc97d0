package com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead;

import com.dranenor.speedtest.nativead.NativeAdListener;

/**
 * The end-of-test ad slot as its presenter drives it (NativeAdLayout): the loading state, the ad,
 * the close and remove-ads controls.
 */
public interface NativeAdView {

    interface OnCloseAdListener {
        void onCloseAd();
    }

    interface OnRemovedAdsSelectedListener {
        void onRemovedAdsSelected();
    }

    void showLoadingState();

    void setAdVisible(boolean adVisible);

    void clearNativeAd();

    void setNativeAd(NativeAdListener nativeAd);

    void setOnCloseAdListener(OnCloseAdListener onCloseAdListener);

    void setOnRemovedAdsSelectedListener(OnRemovedAdsSelectedListener onRemovedAdsSelectedListener);
}
