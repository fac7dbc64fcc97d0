package com.dranenor.androidcompat;

import android.os.Build;

/**
 * The baseband (radio firmware) version of the device.
 */
public final class DeviceRadio {

    private DeviceRadio() {
    }

    /** The radio firmware version, or an empty string when the device does not report one. */
    public static String getRadio() {
        String radio = Build.getRadioVersion();
        return radio == null ? "" : radio;
    }
}
