/*
 * Defines the contract for a purchase backend: setup, whether purchasing is offered, premium
 * status, activity resume and pause hooks, refresh, restore, a stream of receipts and listener
 * registration.
 */
package com.dranenor.speedtest.purchase;

import android.app.Activity;

import io.reactivex.Observable;

import java.util.List;

public interface PurchaseService extends PurchaseInitiator {

    String LOG_PREFIX = "Purchase:";
    /**
     * Templates use indexed specifiers, so %1$s, %2$s and %3$s take the first, second and third
     * format arguments.
     */
    String SETUP_FAILED_FORMAT = "SetupFailed:%1$s-%2$s-%3$s";
    String START_PURCHASE_FORMAT = "StartPurchase:%1$s";
    String PURCHASE_OK_FORMAT = "PurchaseOk:%1$s";
    String ITEM_ALREADY_OWNED_FORMAT = "ItemAlreadyOwned:%1$s";
    String REVERT_TO_LEGACY = "RevertToLegacy";
    String PURCHASE_FAIL_FORMAT = "PurchaseFail:%1$s:%2$s";
    String QUERY_UPDATE_FORMAT = "QueryUpdatePremiumState:%1$s-%2$s-%3$s";

    void initialize();

    boolean isPurchaseAvailable();

    boolean hasPremium();

    void onResume(Activity contextActivity);

    void onPause(Activity contextActivity);

    void refresh();

    void restorePurchases(Activity activity);

    Observable<List<Receipt>> observeProducts();

    void addListener(PurchaseListener listener);

    boolean removeListener(PurchaseListener listener);
}
