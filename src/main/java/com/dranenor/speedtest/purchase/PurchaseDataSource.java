package com.dranenor.speedtest.purchase;

import io.reactivex.D;
import io.reactivex.u;

public interface PurchaseDataSource {

    /**
     * Emits the ad-free state that isAdsFreeAccount reports.
     */
    u<Boolean> adsPurchaseObservable();

    boolean isAdsFreeAccount();

    D<PurchaseInitiator> preparePurchase();
}
