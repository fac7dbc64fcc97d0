package com.dranenor.speedtest.purchase;

import android.app.Activity;

/**
 * Starts a purchase flow from an activity: the ad-free product, the VPN premium product or the
 * Downdetector Pro subscription.
 */
public interface PurchaseInitiator {

    void purchaseAdsFree(Activity activity);

    void purchaseVpnPremium(Activity activity);

    void launchDdProPurchase(Activity activity);
}
