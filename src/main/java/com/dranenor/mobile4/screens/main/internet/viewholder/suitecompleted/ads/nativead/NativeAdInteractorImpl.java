/*
 * Links the ad presenter to NativeAdManager. readyForData registers this object as the loader
 * callback and caches the loaded ad, and each onAdReady re-reads that ad and pushes it, wrapped in
 * a NativeAdWrapper, through a PublishSubject. nativeAdChangeObservable puts the ad cached at call
 * time in front of that stream. User actions pass the cached ad to the manager, and a remove
 * request goes to the user event handler to start the purchase flow.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentUserEventHandler;
import com.dranenor.speedtest.nativead.NativeAdManager;
import com.dranenor.speedtest.nativead.NativeAd;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.utils.Equals;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

public class NativeAdInteractorImpl implements NativeAdInteractor, NativeAdManager.LoaderCallback {

    /**
     * A PublishSubject replays nothing, so late subscribers get only the startWith value and any
     * later emissions.
     */
    private final PublishSubject mAdUpdatePublisher;
    private final NativeAdManager mNativeAdManager;
    private final InternetFragmentUserEventHandler mUserEventHandler;
    private final PurchaseManager mPurchaseManager;

    /**
     * Cached ad that user actions are reported against; it is null before readyForData and after
     * unreadyForData.
     */
    private NativeAd mCurrentAd;

    public NativeAdInteractorImpl(
            NativeAdManager nativeAdManager,
            InternetFragmentUserEventHandler userEventHandler,
            PurchaseManager purchaseManager) {
        mNativeAdManager = nativeAdManager;
        mUserEventHandler = userEventHandler;
        mPurchaseManager = purchaseManager;
        mAdUpdatePublisher = PublishSubject.create();
    }

    @Override
    public Single<Boolean> isPurchaseSupported() {
        // Wrapped in Single.create, so the purchase manager is queried when the Single is
        // subscribed, and again for each new subscription.
        return Single.create(e -> e.onSuccess(mPurchaseManager.isPurchaseSupported()));
    }

    @Override
    public void onCloseNativeAdSelected() {
        mNativeAdManager.onDismissed(mCurrentAd);
    }

    @Override
    public void onCurrentNativeAdDisplayed() {
        mNativeAdManager.onClicked(mCurrentAd);
    }

    @Override
    public void onCurrentNativeAdHidden() {
        mNativeAdManager.onImpression(mCurrentAd);
    }

    @Override
    public void onAdReady() {
        syncNativeAd();

        // The emission happens even when syncNativeAd kept the same ad, so subscribers may receive
        // an equal ad twice.
        mAdUpdatePublisher.onNext(new NativeAdWrapper(mCurrentAd));
    }

    @Override
    public void onRemoveNativeAdSelected() {
        mUserEventHandler.onPurchaseFlowRequested();
    }

    @Override
    public void readyForData() {
        mNativeAdManager.setCallback(this);
        // Syncing here picks up an ad the manager already holds without waiting for onAdReady.
        syncNativeAd();
    }

    @VisibleForTesting
    protected void syncNativeAd() {
        NativeAd newCurrentAd = mNativeAdManager.getLoadedAd();

        // When the loaded ad equals the cached one, the existing reference is kept; otherwise it
        // is replaced, including by null if the manager has none.
        if (Equals.isEquals(mCurrentAd, newCurrentAd)) {
            return;
        }

        mCurrentAd = newCurrentAd;
    }

    @Override
    public void unreadyForData() {
        // Clearing the listener stops onAdReady. After this, the close, displayed and
        // hidden calls pass a null ad to the manager.
        mNativeAdManager.setCallback(null);
        mCurrentAd = null;
    }

    @Override
    public Observable<NativeAdWrapper> nativeAdChangeObservable() {
        // The starting wrapper is built when this method runs, not at subscription, so it holds
        // the ad cached at that moment.
        return mAdUpdatePublisher.startWith(new NativeAdWrapper(mCurrentAd));
    }
}
