package com.obrazo.sdk.utils;

import android.telephony.ServiceState;
import android.telephony.TelephonyDisplayInfo;

/**
 * Stand-in for the crowd measurement SDK core's telephony helper (not served by any registry):
 * the last service state and display info the SDK's telephony callback saw. The SDK core is not
 * in the tree, so nothing reports them and both stay null ({@link RoamingUtils} then answers "not
 * roaming" for them).
 */
public final class TelephonyHelper {
    private static final TelephonyHelper INSTANCE = new TelephonyHelper();

    public volatile ServiceState serviceState;

    public volatile TelephonyDisplayInfo telephonyDisplayInfo;

    private TelephonyHelper() {
    }

    public static TelephonyHelper getInstance() {
        return INSTANCE;
    }
}
