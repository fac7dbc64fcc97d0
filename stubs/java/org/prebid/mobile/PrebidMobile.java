// Stands in for the Prebid Mobile SDK's PrebidMobile (not served here): keeps the settings it is
// given; initializeSdk contacts no server, marks the SDK initialized and reports SUCCEEDED at once.
package org.prebid.mobile;

import android.content.Context;

import org.prebid.mobile.api.data.InitializationStatus;
import org.prebid.mobile.rendering.listeners.SdkInitializationListener;

public final class PrebidMobile {

    private static volatile boolean sdkInitialized;
    private static String accountId = "";
    private static String serverUrl = "";
    private static String adsSdkVersion = "";
    private static int timeoutMillis = 2000;
    private static boolean shareGeoLocation;
    private static boolean cacheEnabled;
    private static boolean debugEnabled;
    private static boolean subjectToCoppa;

    private PrebidMobile() {
    }

    /**
     * The listener runs before this method returns and the context goes unused, whereas the SDK
     * checks the server status in the background and reports later.
     */
    public static void initializeSdk(Context context, String serverUrl, SdkInitializationListener listener) {
        PrebidMobile.serverUrl = serverUrl;
        sdkInitialized = true;
        if (listener != null) {
            listener.onInitializationComplete(InitializationStatus.SUCCEEDED);
        }
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }

    public static void setAccountId(String id) {
        accountId = id;
    }



    public static void setAdsSdkVersion(String version) {
        adsSdkVersion = version;
    }

    public static void setTimeoutMillis(int millis) {
        timeoutMillis = millis;
    }


    public static void setShareGeoLocation(boolean share) {
        shareGeoLocation = share;
    }

    public static void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void setSubjectToCoppa(boolean subject) {
        subjectToCoppa = subject;
    }
}
