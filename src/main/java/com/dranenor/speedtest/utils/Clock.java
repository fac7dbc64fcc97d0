package com.dranenor.speedtest.utils;

import android.os.SystemClock;

/**
 * The app's time source, injected so that timers and refresh policies can be driven by tests.
 * now() is the monotonic clock (elapsed real time, counting deep sleep), which timers compare due
 * times against; currentTimeMillis() is wall-clock time.
 */
public class Clock {

    private static final Clock INSTANCE = new Clock();

    public static Clock getInstance() {
        return INSTANCE;
    }

    /** Monotonic milliseconds since boot, including deep sleep. */
    public long now() {
        return elapsedRealtime();
    }

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
