package com.dranenor.speedtest.purchase;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranenor.speedtest.purchase.aosp.DisabledPurchaseManager;
import com.dranenor.speedtest.purchase.google.GooglePurchaseDataStoreImpl;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

/**
 * Makes the app's PurchaseManager. Like {@link com.dranenor.speedtest.ads.AdsManagerLoader}, this
 * build carries no billing service: the manager is the disabled one over the stored purchase
 * data, so no purchase can be made and the account stays unpaid.
 */
public class PurchaseManagerLoader {

    public PurchaseManager createPurchaseManager(Context context, SharedPreferences sharedPreferences,
            ConfigurationHandler configHandler) {
        return new DisabledPurchaseManager(new GooglePurchaseDataStoreImpl(sharedPreferences));
    }
}
