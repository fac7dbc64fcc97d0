package com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentUserEventHandler;
import com.dranenor.speedtest.nativead.NativeAdManager;
import com.dranenor.speedtest.nativead.O2NativeAd;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.utils.Equals;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

/**
 * Keeps the ad last read from NativeAdManager. It is null before readyForData and after
 * unreadyForData.
 */
public class NativeAdInteractorImpl implements NativeAdInteractor, NativeAdManager.Listener {

    /**
     * A PublishSubject only delivers values sent after subscription, so nativeAdChangeObservable
     * prepends the current ad.
     */
    private final PublishSubject mAdUpdatePublisher;
    private final NativeAdManager mNativeAdManager;
    private final InternetFragmentUserEventHandler mUserEventHandler;
    private final PurchaseManager mPurchaseManager;

    private O2NativeAd mCurrentAd;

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
        // The purchase manager is queried when the Single is subscribed, not when this method
        // returns.
        return Single.create(e -> e.onSuccess(mPurchaseManager.isPurchaseSupported()));
    }

    @Override
    public void onCloseNativeAdSelected() {
        mNativeAdManager.onDismiss(mCurrentAd);
    }

    @Override
    public void onCurrentNativeAdDisplayed() {
        mNativeAdManager.onDisplayed(mCurrentAd);
    }

    @Override
    public void onCurrentNativeAdHidden() {
        mNativeAdManager.onViewHidden(mCurrentAd);
    }

    @Override
    public void onNativeAdStateChange() {
        syncNativeAd();

        mAdUpdatePublisher.onNext(new CurrentO2NativeAd(mCurrentAd));
    }

    @Override
    public void onRemoveNativeAdSelected() {
        mUserEventHandler.onPurchaseFlowRequested();
    }

    @Override
    public void readyForData() {
        mNativeAdManager.setListener(this);
        syncNativeAd();
    }

    @VisibleForTesting
    protected void syncNativeAd() {
        O2NativeAd newCurrentAd = mNativeAdManager.getCurrentAd();

        if (Equals.isEquals(mCurrentAd, newCurrentAd)) {
            return;
        }

        mCurrentAd = newCurrentAd;
    }

    @Override
    public void unreadyForData() {
        // Clearing the listener stops onNativeAdStateChange. After this, the close, displayed and
        // hidden calls pass a null ad to the manager.
        mNativeAdManager.setListener(null);
        mCurrentAd = null;
    }

    @Override
    public Observable<CurrentO2NativeAd> nativeAdChangeObservable() {
        // The start value is captured when this method is called. A subscriber first sees that ad,
        // then every later change.
        return mAdUpdatePublisher.startWith(new CurrentO2NativeAd(mCurrentAd));
    }
}
