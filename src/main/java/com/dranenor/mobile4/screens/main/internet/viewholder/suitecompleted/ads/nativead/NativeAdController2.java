/*
 * Connects a NativeAdManager to the native ad card. While it is registered as the manager's loader
 * callback, it copies the manager's loaded ad into currentAd and pushes each ready ad to
 * subscribers. It also passes card events on to the manager or to the navigator. readyForData must
 * run before ads flow, and unreadyForData removes the callback and forgets the ad.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead;

import androidx.annotation.NonNull;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.screens.main.internet.InternetViewActions;
import com.dranenor.speedtest.nativead.NativeAd;
import com.dranenor.speedtest.nativead.NativeAdManager;
import com.dranenor.speedtest.purchase.PurchaseService;
import com.dranenor.utils.ObjectEquality;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class NativeAdController2 implements NativeAdInteractor, NativeAdManager.LoaderCallback {

    private final NativeAdManager nativeAdLoader;
    private final InternetViewActions navigator;
    /**
     * Null until readyForData or onAdReady reads the manager's loaded ad, which may itself be
     * null; unreadyForData resets it to null.
     */
    private NativeAd currentAd;
    private final PurchaseService purchaseManager;

    /**
     * A hot subject: a subscriber sees only ads emitted after it subscribes, so
     * nativeAdChangeObservable adds the current ad in front.
     */
    private final PublishSubject<NativeAdWrapper> adSubject;

    public NativeAdController2(NativeAdManager nativeAdLoader,
                               InternetViewActions navigator,
                               PurchaseService purchaseManager) {
        this.nativeAdLoader = nativeAdLoader;
        this.navigator = navigator;
        this.purchaseManager = purchaseManager;
        this.adSubject = PublishSubject.create();
    }

    private void loadAd(@NonNull SingleEmitter<Boolean> emitter) throws Exception {
        emitter.onSuccess(purchaseManager.isPurchaseAvailable());
    }

    @Override
    public Single<Boolean> isPurchaseSupported() {
        // Each subscription queries the purchase service again. An exception thrown by that query
        // reaches the subscriber's onError.
        return Single.create(e -> loadAd(e));
    }


    @Override
    public void unreadyForData() {
        nativeAdLoader.setCallback(null);
        currentAd = null;
    }

    @Override
    public void readyForData() {
        nativeAdLoader.setCallback(this);
        updateCurrentAd();
    }

    @Override
    public void onCloseNativeAdSelected() {
        nativeAdLoader.onDismissed(currentAd);
    }

    @Override
    public void onAdReady() {
        updateCurrentAd();
        // Emits even when updateCurrentAd found no change, and wraps null if the manager has no
        // ad; the presenter shows a null ad as the loading state.
        adSubject.onNext(new NativeAdWrapper(currentAd));
    }

    @Override
    public void onCurrentNativeAdHidden() {
        nativeAdLoader.onImpression(currentAd);
    }

    @Override
    public void onCurrentNativeAdDisplayed() {
        nativeAdLoader.onClicked(currentAd);
    }

    @Override
    public Observable<NativeAdWrapper> nativeAdChangeObservable() {
        // The startWith value is built when this method is called. A subscriber therefore first
        // gets the ad held at that moment, then each later onAdReady emission.
        return adSubject
                .startWith(new NativeAdWrapper(currentAd));
    }

    @VisibleForTesting
    protected void updateCurrentAd() {
        final NativeAd latestAd = nativeAdLoader.getLoadedAd();
        if (ObjectEquality.areEqual(currentAd, latestAd)) {
            return;
        }
        currentAd = latestAd;
    }

    @Override
    public void onRemoveNativeAdSelected() {
        navigator.onRefresh();
    }
}
