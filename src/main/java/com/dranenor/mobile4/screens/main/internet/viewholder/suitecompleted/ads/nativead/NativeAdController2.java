package com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead;

import androidx.annotation.NonNull;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.screens.main.internet.InternetViewActions;
import com.dranenor.speedtest.nativead.NativeAd;
import com.dranenor.speedtest.nativead.NativeAdLoader;
import com.dranenor.speedtest.purchase.PurchaseService;
import com.dranenor.utils.ObjectEquality;

import io.reactivex.B;
import io.reactivex.C;
import io.reactivex.Observable;
import io.reactivex.subjects.c;

/**
 * Model for the native ad presenter. It tracks the loader's current ad and republishes it to
 * observers.
 */
public class NativeAdController2 implements NativeAdController, NativeAdLoader.LoaderCallback {

    private final NativeAdLoader nativeAdLoader;
    private final InternetViewActions navigator;
    private NativeAd currentAd;
    private final PurchaseService purchaseManager;

    private final c<NativeAdWrapper> adSubject;

    public NativeAdController2(NativeAdLoader nativeAdLoader,
                               InternetViewActions navigator,
                               PurchaseService purchaseManager) {
        this.nativeAdLoader = nativeAdLoader;
        this.navigator = navigator;
        this.purchaseManager = purchaseManager;
        this.adSubject = c.h();
    }

    /**
     * The availability is read when loadAd runs, and only one value is emitted.
     */
    private void loadAd(@NonNull C<Boolean> emitter) throws Exception {
        emitter.onSuccess(purchaseManager.isPurchaseAvailable());
    }

    @Override
    public B<Boolean> checkPurchaseAvailable() {
        return B.h(e -> loadAd(e));
    }


    @Override
    public void detach() {
        // After this the loader no longer calls back here. dismiss, onImpression and onClicked
        // then pass a null ad to the loader until attach runs again.
        nativeAdLoader.setCallback(null);
        currentAd = null;
    }

    @Override
    public void attach() {
        nativeAdLoader.setCallback(this);
        updateCurrentAd();
    }

    @Override
    public void dismiss() {
        nativeAdLoader.onDismissed(currentAd);
    }

    @Override
    public void emitAd() {
        // Pulls the latest ad from the loader before emitting. The wrapper may hold null if
        // nothing is loaded yet.
        updateCurrentAd();
        adSubject.onNext(new NativeAdWrapper(currentAd));
    }

    @Override
    public void onImpression() {
        nativeAdLoader.onImpression(currentAd);
    }

    @Override
    public void onClicked() {
        nativeAdLoader.onClicked(currentAd);
    }

    @Override
    public Observable<NativeAdWrapper> observeAd() {
        // Each subscriber first gets the ad held when observeAd was called, then every later
        // emitAd value.
        return adSubject
                .startWith(new NativeAdWrapper(currentAd));
    }

    @VisibleForTesting
    protected void updateCurrentAd() {
        final NativeAd latestAd = nativeAdLoader.getLoadedAd();
        // currentAd stays as it is when it equals the loader's ad, including when both are null.
        if (ObjectEquality.areEqual(currentAd, latestAd)) {
            return;
        }
        currentAd = latestAd;
    }

    @Override
    public void refresh() {
        navigator.onRefresh();
    }
}
