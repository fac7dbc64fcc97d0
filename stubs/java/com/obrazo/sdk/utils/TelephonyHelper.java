package com.obrazo.sdk.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.CellInfo;
import android.telephony.ServiceState;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the crowd measurement SDK core's telephony helper (not served by any registry):
 * the last service state and display info the SDK's telephony callback saw. The SDK core is not
 * in the tree, so nothing reports them and both stay null ({@link RoamingUtils} then answers "not
 * roaming" for them). The cell info list is the system's, read when location permission is granted.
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

    /** The cells the device sees (empty without telephony or without fine location permission). */
    public List<CellInfo> getCellInfoList(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return Collections.emptyList();
        }
        List<CellInfo> cells = telephonyManager.getAllCellInfo();
        return cells == null ? Collections.emptyList() : cells;
    }
}
