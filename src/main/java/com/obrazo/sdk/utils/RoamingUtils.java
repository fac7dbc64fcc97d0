package com.obrazo.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

public final class RoamingUtils {

    /**
     * Returns the roaming data for the current device state
     */
    public static RoamingData getRoamingData(Context context) {
        TelephonyManager telephonyManager = TrackingHelper.getInstance().getTelephonyManager(context);
        // Four independent roaming signals. Each reports false when its source is unavailable
        // rather than failing.
        return new RoamingData(
            isServiceRoaming(),
            isNetworkRoaming(telephonyManager),
            isActiveNetworkRoaming(context),
            isDisplayRoaming()
        );
    }

    /**
     * Returns true if the telephony display info indicates roaming.
     */
    public static boolean isDisplayRoaming() {
        // TelephonyDisplayInfo.isRoaming() exists only from API 34, so older devices report false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return false;
        }
        // Cached display info may be null, and null counts as not roaming.
        TelephonyDisplayInfo displayInfo = TelephonyHelper.getInstance().telephonyDisplayInfo;
        return (displayInfo != null && displayInfo.isRoaming());
    }

    /**
     * Returns true if the network is roaming using the TelephonyManager
     */
    public static boolean isNetworkRoaming(TelephonyManager telephonyManager) {
        return telephonyManager != null && telephonyManager.isNetworkRoaming();
    }

    /**
     * Returns true if the service state indicates roaming.
     */
    public static boolean isServiceRoaming() {
        // A null service state counts as not roaming.
        ServiceState serviceState = TelephonyHelper.getInstance().serviceState;
        return (serviceState != null && serviceState.getRoaming());
    }

    /**
     * Returns true if the active network is roaming.
     */
    public static boolean isActiveNetworkRoaming(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }

        // Having no active network counts as not roaming.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isRoaming();
    }
}
