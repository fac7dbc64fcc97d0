package com.dranenor.speedtest.android;

import android.content.Context;
import android.os.Build;

import com.dranenor.android.AndroidVersion;

/**
 * Picks the idle monitor for the running platform: idle mode exists from Android M (API 23) on;
 * below it the device is never idle.
 */
public class IdleMonitorFactory {

    private final Context context;

    public IdleMonitorFactory(Context context) {
        this.context = context;
    }

    public IdleMonitor create() {
        if (AndroidVersion.getSdkInt() >= Build.VERSION_CODES.M) {
            return new IdleMonitorV23(context);
        }
        return new IdleMonitorPre23();
    }
}
