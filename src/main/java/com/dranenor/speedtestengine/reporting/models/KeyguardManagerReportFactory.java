package com.dranenor.speedtestengine.reporting.models;

import android.app.KeyguardManager;

import com.dranenor.speedtestengine.DeviceLockedStatusTimestamp;

/**
 * Builds the keyguard report from the KeyguardManager and the time the device's locked state last
 * changed. A change seen while the device is locked was a lock, otherwise an unlock; the factory
 * keeps the last of each, so a report carries both (0 until one has been seen).
 */
public class KeyguardManagerReportFactory {

    private final KeyguardManager keyguardManager;
    private final DeviceLockedStatusTimestamp deviceLockedStatusTimestamp;
    private long lastLockTime;
    private long lastUnlockTime;

    public KeyguardManagerReportFactory(KeyguardManager keyguardManager,
            DeviceLockedStatusTimestamp deviceLockedStatusTimestamp) {
        this.keyguardManager = keyguardManager;
        this.deviceLockedStatusTimestamp = deviceLockedStatusTimestamp;
    }

    public synchronized KeyguardManagerReportBase create() {
        boolean deviceLocked = keyguardManager.isDeviceLocked();
        Long changed = deviceLockedStatusTimestamp.getDeviceLockedStatusTimestamp();
        if (changed != null) {
            if (deviceLocked) {
                lastLockTime = changed;
            } else {
                lastUnlockTime = changed;
            }
        }
        return KeyguardManagerReportBase.builder()
                .setSourceClass(KeyguardManager.class.getName())
                .setDeviceLocked(deviceLocked)
                .setKeyguardLocked(keyguardManager.isKeyguardLocked())
                .setLastUnlockTime(lastUnlockTime)
                .setLastLockTime(lastLockTime)
                .build();
    }
}
