package com.obrazo.sdk.utils;

import android.content.Context;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

/**
 * Stand-in for the crowd measurement SDK core's tracking helper (not served by any registry):
 * the telephony managers and SIM phone id that {@link SimUtils} and {@link RoamingUtils} read.
 */
public final class TrackingHelper {
    private static final TrackingHelper INSTANCE = new TrackingHelper();

    private TrackingHelper() {
    }

    public static TrackingHelper getInstance() {
        return INSTANCE;
    }

    /** The device's telephony manager, or null when the device has none. */
    public TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** The telephony manager of the default data subscription's SIM, or null without telephony. */
    public TelephonyManager getSimTelephonyManager(Context context) {
        TelephonyManager telephonyManager = getTelephonyManager(context);
        int subscriptionId = SubscriptionManager.getDefaultDataSubscriptionId();
        if (telephonyManager == null || subscriptionId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
            return telephonyManager;
        }
        return telephonyManager.createForSubscriptionId(subscriptionId);
    }

    /** The phone (slot) id of that SIM. */
    public int getSimPhoneId(Context context) {
        return SimUtils.getSimSlotIndex(context);
    }
}
