package com.dranenor.speedtest.purchase;

/**
 * Told when the purchase state (for example the ad-free state) may have changed.
 */
public interface PurchaseManagerListener {

    void onPurchaseUpdate();
}
