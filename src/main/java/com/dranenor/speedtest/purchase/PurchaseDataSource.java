package com.dranenor.speedtest.purchase;

import io.reactivex.Single;
import io.reactivex.Observable;

public interface PurchaseDataSource {

    /**
     * Emits the ad-free state that isAdsFreeAccount reports.
     */
    Observable<Boolean> adsPurchaseObservable();

    boolean isAdsFreeAccount();

    Single<PurchaseInitiator> preparePurchase();

    /**
     * The premium product's purchase as the premium-products page follows it.
     */
    Observable<PurchaseStep> observePurchaseProcessState();

    /** Asks for the premium product's purchase to be launched, or fails where purchases are off. */
    void launchPurchase();

    /** Asks the store again for the purchases this user owns. */
    void restorePurchases();
}
