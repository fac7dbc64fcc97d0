/*
 * Bridges a PurchaseManager's listener callbacks into an RxJava stream for one Activity.
 * startListeningForUpdates registers this object, each onPurchaseUpdate emits a placeholder on a
 * PublishSubject, and stopListeningForUpdates completes that subject and unregisters.
 */
package com.dranenor.mobile4.screens.main;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.speedtest.purchase.PurchaseManagerListener;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class PurchaseManagerActivityWrapper implements PurchaseManagerListener {

    private final Activity mActivity;
    private final PurchaseManager mPurchaseManager;
    /**
     * A PublishSubject delivers only to current subscribers, so updates that arrive before a
     * subscription are not seen by it; once completed it emits nothing more.
     */
    private final PublishSubject<Object> mPurchaseUpdatesSubject = PublishSubject.create();
    /**
     * The same placeholder is emitted for every update, since an update carries no data.
     */
    private final Object mIgnored = new Object();

    public PurchaseManagerActivityWrapper(Activity activity, PurchaseManager purchaseManager) {
        mActivity = activity;
        mPurchaseManager = purchaseManager;
    }

    @Override
    public void onPurchaseUpdate() {
        mPurchaseUpdatesSubject.onNext(mIgnored);
    }

    public void startListeningForUpdates() {
        mPurchaseManager.addListener(this);
    }

    /**
     * Starts the purchase flow and returns the stream of purchase updates.
     */
    @NonNull
    public Observable<Object> startPurchaseFlow() {

        startPurchaseFlowDetached();

        return mPurchaseUpdatesSubject;
    }

    public void startPurchaseFlowDetached() {
        mPurchaseManager.purchaseAdsFree(mActivity);
    }

    public boolean stopListeningForUpdates() {
        // Completing first ends the streams handed out by startPurchaseFlow. The returned value is
        // whatever removeListener reports.
        mPurchaseUpdatesSubject.onComplete();
        return mPurchaseManager.removeListener(this);
    }
}
