package com.dranenor.speedtestengine;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches the screen and unlock broadcasts and records the time the device's locked state last
 * changed (KeyguardManager.isDeviceLocked before and after).
 */
public class DeviceLockedStatusBroadcastReceiver extends BroadcastReceiver
        implements DeviceLockedStatusTimestamp {

    private final KeyguardManager keyguardManager;
    private Boolean lastLocked;
    private Long lastChangeMillis;

    public DeviceLockedStatusBroadcastReceiver(KeyguardManager keyguardManager) {
        this.keyguardManager = keyguardManager;
    }

    /** Starts listening; the current locked state is the baseline, not a change. */
    public void registerReceiver(Context context) {
        synchronized (this) {
            lastLocked = keyguardManager.isDeviceLocked();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.getApplicationContext().registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean locked = keyguardManager.isDeviceLocked();
        synchronized (this) {
            if (lastLocked == null || lastLocked != locked) {
                lastLocked = locked;
                lastChangeMillis = System.currentTimeMillis();
            }
        }
    }

    @Override
    public synchronized Long getDeviceLockedStatusTimestamp() {
        return lastChangeMillis;
    }
}
