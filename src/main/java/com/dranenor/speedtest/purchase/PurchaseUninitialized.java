package com.dranenor.speedtest.purchase;

/**
 * Thrown when a purchase is requested before the purchase back end has been set up.
 */
public class PurchaseUninitialized extends RuntimeException {

    public PurchaseUninitialized() {
        super("Purchase manager is not initialized");
    }

    public PurchaseUninitialized(String message) {
        super(message);
    }
}
