// Stands in for the Amazon Publisher Services (DTB) SDK's AdRegistration (not served here): the
// app registers its key and the location setting; nothing is sent and no bid ever comes back.
package com.amazon.device.ads;

import android.content.Context;

public final class AdRegistration {

    private static volatile AdRegistration instance;
    private static volatile boolean geoLocation;

    private final String appKey;

    private AdRegistration(String appKey) {
        this.appKey = appKey;
    }

    public static AdRegistration getInstance(String appKey, Context context) {
        if (instance == null) {
            instance = new AdRegistration(appKey);
        }
        return instance;
    }

    public static void useGeoLocation(boolean enabled) {
        geoLocation = enabled;
    }

    /** Whether {@link #getInstance} has registered a key in this process. */
    public static boolean isInitialized() {
        return instance != null;
    }
}
