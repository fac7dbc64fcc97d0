package com.obrazo.sdk;

import android.content.Context;

/**
 * Stand-in for the crowd measurement SDK (not served by any registry): it takes the calls the app
 * makes and measures nothing.
 */
public final class CRMeasurementSDK {

    private CRMeasurementSDK() {
    }

    public static void init(Context context, String apiKey, String id) {
    }

    public static void setBackgroundMeasurementsEnabled(boolean enabled) {
    }

    public static void startMeasuring(Context context) {
    }

    public static void stopMeasuring(Context context) {
    }
}
