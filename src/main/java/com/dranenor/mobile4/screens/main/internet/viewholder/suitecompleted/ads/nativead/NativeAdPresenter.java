package com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead;

/**
 * Drives the end-of-test ad slot for the suite-completed view holder: the holder hands it the slot,
 * tells it when the slot is presented and dismissed, and when it is destroyed.
 */
public interface NativeAdPresenter {

    void attachView(NativeAdView adView);

    void onViewPresented();

    void onViewDismissed();

    void onDestroy();
}
