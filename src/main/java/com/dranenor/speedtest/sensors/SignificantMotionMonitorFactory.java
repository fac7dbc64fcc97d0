package com.dranenor.speedtest.sensors;

import android.content.Context;

/**
 * Builds the app's significant-motion monitor on the application context, so the monitor keeps
 * no activity alive.
 */
public final class SignificantMotionMonitorFactory {

    private SignificantMotionMonitorFactory() {
    }

    public static SignificantMotionMonitor create(Context context) {
        return new SignificantMotionMonitor(context.getApplicationContext());
    }
}
