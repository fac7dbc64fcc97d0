package com.obrazo.sdk;

import android.content.Context;

/**
 * Stand-in for the crowd measurement SDK (not served by any registry): it keeps the state the app
 * sets and measures nothing.
 */
public final class CRMeasurementSDK {

    private static String key;
    private static String deviceId;
    private static boolean backgroundMeasurementsEnabled;
    private static boolean measuring;

    private CRMeasurementSDK() {
    }

    public static void init(Context context, String apiKey, String id) {
        key = apiKey;
        deviceId = id;
    }

    public static void setBackgroundMeasurementsEnabled(boolean enabled) {
        backgroundMeasurementsEnabled = enabled;
    }

    public static void startMeasuring(Context context) {
        measuring = true;
    }

    public static void stopMeasuring(Context context) {
        measuring = false;
    }
}
