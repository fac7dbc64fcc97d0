package com.dranenor.speedtest.purchase;

import android.app.Activity;

/**
 * Starts a purchase flow from an activity: the ad-free product or the VPN premium product.
 */
public interface PurchaseInitiator {

    void purchaseAdsFree(Activity activity);

    void purchaseVpnPremium(Activity activity);
}
