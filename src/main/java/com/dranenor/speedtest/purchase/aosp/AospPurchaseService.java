/*
 * A purchase service that offers no purchasing: isPurchaseAvailable is false, the receipt stream
 * never emits, and every purchase or restore call throws UnsupportedOperationException. Premium
 * status is read from the stored purchase data passed in, and listeners kept in a
 * PurchaseListeners collection are notified once when initialize runs.
 */
package com.dranenor.speedtest.purchase.aosp;

import android.app.Activity;

import com.dranenor.speedtest.app.PurchaseListeners;
import com.dranenor.speedtest.purchase.PurchaseListener;
import com.dranenor.speedtest.purchase.PurchaseService;
import com.dranenor.speedtest.purchase.Receipt;
import com.dranenor.speedtest.purchase.google.GooglePurchaseUtilsKt;
import com.dranenor.speedtest.purchase.google.PurchaseData;

import io.reactivex.Observable;

import java.util.List;

public class AospPurchaseService implements PurchaseService {

    /**
     * The only source of premium status; nothing here writes to it.
     */
    private final PurchaseData googleBilling;

    private final PurchaseListeners legacyBilling = new PurchaseListeners();
    private boolean initialized = false;

    public AospPurchaseService(PurchaseData data) {
        googleBilling = data;
    }

    @Override
    public void initialize() {
        // Initialization is allowed once; a second call throws.
        if (initialized) {
            throw new IllegalStateException("Already initialized");
        }
        initialized = true;
        // Only listeners added before this call get this notification.
        legacyBilling.dispatchPurchaseUpdated();
    }

    @Override
    public boolean isPurchaseAvailable() {
        return false;
    }

    @Override
    public boolean hasPremium() {
        return GooglePurchaseUtilsKt.isUserAdFree(googleBilling);
    }

    @Override
    public void onResume(Activity contextActivity) {
    }

    @Override
    public void onPause(Activity contextActivity) {
    }

    @Override
    public void refresh() {
    }

    @Override
    public Observable<List<Receipt>> observeProducts() {
        // Never emits and never completes, so subscribers get no receipts.
        return Observable.never();
    }

    @Override
    public void purchaseAdsFree(Activity activity) {
        // isPurchaseAvailable returns false, so callers that check it never reach these methods.
        throw new UnsupportedOperationException("Not Supported");
    }

    @Override
    public void restorePurchases(Activity activity) {
        throw new UnsupportedOperationException("Not Supported");
    }

    @Override
    public void purchaseVpnPremium(Activity activity) {
        throw new UnsupportedOperationException("Not Supported");
    }

    @Override
    public void launchDdProPurchase(Activity activity) {
        throw new UnsupportedOperationException("Not Supported");
    }

    @Override
    public void addListener(PurchaseListener listener) {
        legacyBilling.addListener(listener);
    }

    @Override
    public boolean removeListener(PurchaseListener listener) {
        return legacyBilling.removeListener(listener);
    }
}
