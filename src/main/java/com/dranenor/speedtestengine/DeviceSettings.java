package com.dranenor.speedtestengine;

import android.app.KeyguardManager;

import com.dranenor.androidcompat.KeyguardCompat;

/**
 * The device's lock settings as the older keyguard report (KeyguardStateReportProvider) reads
 * them: whether a PIN, pattern or password secures the device, and whether it is locked now.
 * Null where the platform cannot tell (below API 23 for the secure flag).
 */
public class DeviceSettings {
    private final KeyguardManager keyguardManager;

    public DeviceSettings(KeyguardManager keyguardManager) {
        this.keyguardManager = keyguardManager;
    }

    public Boolean isDeviceSecure() {
        return KeyguardCompat.isDeviceSecure(keyguardManager).orNull();
    }

    public Boolean isDeviceLocked() {
        return keyguardManager.isDeviceLocked();
    }
}
