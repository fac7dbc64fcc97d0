package com.dranenor.compatibility;

import android.os.Build;

/**
 * The device's hardware name (from the kernel command line or /proc/cpuinfo).
 */
public final class HardwareInfo {

    private HardwareInfo() {
    }

    public static String getHardware() {
        return Build.HARDWARE;
    }
}
