/*
 * Builds the purchase service; it always returns the AOSP implementation backed by purchase data
 * kept in the given shared preferences, and leaves the context and configuration handler unused.
 */
package com.dranenor.speedtest.purchase;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranenor.speedtest.purchase.aosp.AospPurchaseService;
import com.dranenor.speedtest.purchase.google.SharedPreferencesPurchaseData;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

public class PurchaseServiceFactory {

    public PurchaseService createPurchaseService(Context context, SharedPreferences sharedPreferences, ConfigurationHandler configHandler) {
        return new AospPurchaseService(new SharedPreferencesPurchaseData(sharedPreferences));
    }
}
