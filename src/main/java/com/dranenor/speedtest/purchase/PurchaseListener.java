package com.dranenor.speedtest.purchase;

/**
 * Listener of a purchase service: its purchases were updated, or the service stopped.
 */
public interface PurchaseListener {

    void onStop();

    void onPurchaseUpdated();
}
