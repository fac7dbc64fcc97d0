package com.obrazo.sdk.utils;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.obrazo.sdk.database.ConnectionType;

/**
 * Stand-in for the crowd measurement SDK core's tracking helper (not served by any registry):
 * the telephony managers and SIM phone id that {@link SimUtils} and {@link RoamingUtils} read, and
 * the active network's connection type the measurement workers record. The SDK core's location
 * and activity tracking is not in the tree: no last location is known, and the device counts as
 * active (so measurements run).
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

    /** The transport of the active network (NONE without one). */
    public ConnectionType getConnectionType(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = connectivityManager == null ? null
                : connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        if (capabilities == null) return ConnectionType.NONE;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return ConnectionType.WIFI;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return ConnectionType.CELLULAR;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return ConnectionType.ETHERNET;
        return ConnectionType.OTHER;
    }

    public Location getLastLocation() {
        return null;
    }

    public boolean isRamActive() {
        return true;
    }
}
