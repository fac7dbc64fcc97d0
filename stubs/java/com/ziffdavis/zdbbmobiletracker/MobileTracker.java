package com.ziffdavis.zdbbmobiletracker;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for the ZDBB mobile tracker SDK (not served): it is created with the app's context,
 * executor, optional user id, app signal and debug switch, and sends nothing.
 */
public class MobileTracker {
    private final Context context;
    private final Executor executor;
    private final String userId;
    private final String appSignal;
    private final boolean debug;

    public MobileTracker(Context context, Executor executor, String userId, String appSignal, boolean debug) {
        this.context = context;
        this.executor = executor;
        this.userId = userId;
        this.appSignal = appSignal;
        this.debug = debug;
    }

    public String getAppSignal() {
        return appSignal;
    }

    /** Takes one named event with its values; the stand-in sends nothing. */
    public void trackEvent(String eventName, Map<String, String> values) {
    }
}
