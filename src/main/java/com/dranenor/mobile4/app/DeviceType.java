/*
 * Reads the tablet flag once from a boolean resource at construction; isPhone is its negation, and
 * getName picks the matching device-type string from the same resources.
 */
package com.dranenor.mobile4.app;

import android.content.res.Resources;

import com.dranenor.framework.KeepForTesting;

import org.syrario.android.speedtest.china.R;

public class DeviceType {
    private final boolean isTablet;
    private final Resources mResources;

    public DeviceType(Resources res) {
        mResources = res;
        // Read only here, so later resource changes are not reflected in isTablet.
        isTablet = res.getBoolean(R.bool.dranenor_speedtest_is_running_in_tablet);
    }

    @KeepForTesting
    public boolean isTablet() {
        return isTablet;
    }

    @KeepForTesting
    public boolean isPhone() {
        return !isTablet;
    }

    public String getName() {
        String deviceType;
        // Example: with the tablet resource true, the tablet string is returned; otherwise the
        // phone string.
        if (isTablet()) {
            deviceType = mResources.getString(R.string.dranenor_speedtest_device_type_tablet);
        } else {
            deviceType = mResources.getString(R.string.dranenor_speedtest_device_type_phone);
        }
        return deviceType;
    }
}
