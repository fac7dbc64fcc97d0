/*
 * Gathers lock-screen and device security state into a KeyguardManagerReport, reading the keyguard
 * flags from KeyguardManager and the device flags from DeviceSettings anew on every buildReport()
 * call.
 */
package com.dranenor.speedtestengine.reporting.models;

import android.app.KeyguardManager;

import com.dranenor.androidcompat.KeyguardCompat;
import com.dranenor.framework.Result2;
import com.dranenor.speedtestengine.DeviceSettings;

public class KeyguardStateReportProvider {
    private final KeyguardManager keyguardManager;
    private final DeviceSettings deviceSettings;

    public KeyguardStateReportProvider(
            KeyguardManager keyguardManager,
            DeviceSettings deviceSettings) {
        this.keyguardManager = keyguardManager;
        this.deviceSettings = deviceSettings;
    }

    public KeyguardManagerReport buildReport() {
        KeyguardManagerReport.Builder builder = KeyguardManagerReport.builder();
        // The compat call may return no value. In that case setKeyguardSecure is skipped and that
        // property stays unset on the builder, while the keyguard-locked, device-secure and
        // device-locked values are always set.
        Result2<Boolean> keyguardSecure = KeyguardCompat.isKeyguardSecure(keyguardManager);
        if (keyguardSecure.hasValue()) {
            builder.setKeyguardSecure(keyguardSecure.getValue());
        }
        builder.setKeyguardLocked(keyguardManager.isKeyguardLocked());

        builder.setDeviceSecure(deviceSettings.isDeviceSecure());
        builder.setDeviceLocked(deviceSettings.isDeviceLocked());
        builder.setSourceClass(KeyguardManager.class);

        return builder.build();
    }
}
