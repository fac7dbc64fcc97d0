// Stands in for the HyBid (Verve/PubNative) SDK's HyBid entry class (not served here): keeps the
// app token and switches it is given; no ad is ever requested.
package net.pubnative.lite.sdk;

import android.app.Application;

public final class HyBid {

    private static volatile boolean initialized;
    private static String appToken;
    private static boolean testMode;
    private static boolean locationUpdatesEnabled;

    private HyBid() {
    }

    public static void initialize(String token, Application application) {
        appToken = token;
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }

    public static void setLocationUpdatesEnabled(boolean enabled) {
        locationUpdatesEnabled = enabled;
    }
}
