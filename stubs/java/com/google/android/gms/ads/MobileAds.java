package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK entry point (play-services-ads, not served): the ads
 * manager calls {@link #initialize} once the app has been in the foreground; nothing is loaded and
 * no ad is ever filled.
 */
public final class MobileAds {

    private static volatile boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    /** The SDK version this stand-in answers for (play-services-ads 23.6.0). */
    public static VersionInfo getVersion() {
        return new VersionInfo(23, 6, 0);
    }

    private static volatile RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    /** Kept for every later request (test device ids); nothing is requested here. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    /** Whether {@link #initialize} has run in this process. */
    public static boolean isInitialized() {
        return initialized;
    }
}
