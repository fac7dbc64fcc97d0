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
}
