/*
 * Declares the purchase contract that the rest of the purchase code works through: lifecycle
 * hooks, checks for store support and ad-free status, price lookup, listener registration, a
 * purchase-history check and a stream of stored receipts. It also holds event-tag format strings.
 */
package com.dranenor.speedtest.purchase;

import android.app.Activity;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.List;

/**
 * Abstraction layer over purchase functionality.
 */
public interface PurchaseManager extends PurchaseInitiator {

    String DEVMETRIC_TAG_PREFIX = "Purchase:";

    /**
     * Format specifiers are positional, so String.format(FMT_EVENT_PURCHASE_FAIL, "a", "b") yields
     * "PurchaseFail:a:b".
     */
    String FMT_EVENT_SETUP_FAILED = "SetupFailed:%1$s-%2$s-%3$s";
    String FMT_EVENT_USER_REQUEST_PURCHASE = "StartPurchase:%1$s";
    String FMT_EVENT_PURCHASE_OK = "PurchaseOk:%1$s";
    String FMT_EVENT_PURCHASE_FAIL = "PurchaseFail:%1$s:%2$s";
    String FMT_EVENT_ITEM_ALREADY_OWNED = "ItemAlreadyOwned:%1$s";
    String FMT_EVENT_QUERY_UPDATE_PREMIUM_STATUS = "QueryUpdatePremiumState:%1$s-%2$s-%3$s";
    String FMT_EVENT_REVERT_TO_LEGACY = "RevertToLegacy";


    void initialize();
    void onApplicationGoesForeground(Activity activity);
    void onApplicationGoesBackground(Activity activity);

    boolean isPurchaseSupported();
    boolean isAdFreeAccount();

    Single<String> getVpnPrice();

    boolean removeListener(PurchaseManagerListener listener);

    void addListener(PurchaseManagerListener listener);

    void checkPurchaseHistory();

    Observable<List<Receipt>> observeReceipts();
}
