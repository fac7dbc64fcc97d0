package com.comscore;

import android.content.Context;

/**
 * Stand-in for comScore's Analytics entry point (the SDK is not served): it keeps the one
 * configuration the app fills in, records that it was started and counts hidden events; nothing is
 * sent anywhere.
 */
public final class Analytics {
    private static final Configuration CONFIGURATION = new Configuration();
    private static boolean started;
    private static int hiddenEvents;

    private Analytics() {
    }

    public static Configuration getConfiguration() {
        return CONFIGURATION;
    }

    public static void start(Context context) {
        started = true;
    }

    public static void notifyHiddenEvent() {
        hiddenEvents++;
    }

    public static boolean isStarted() {
        return started;
    }

    public static int getHiddenEventCount() {
        return hiddenEvents;
    }
}
