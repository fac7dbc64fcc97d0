/*
 * Reads once, at construction, whether the tablet boolean resource is set, then answers phone or
 * tablet queries and a localized device-type label from that stored flag.
 */
package com.dranenor.mobile4.app;

import android.content.res.Resources;

import com.dranenor.framework.Preview;

import org.syrario.android.speedtest.china.R;

public class DeviceType2 {
    private final boolean isTablet;
    private final Resources resources;

    public DeviceType2(Resources resources) {
        this.resources = resources;
        // This is read only here and the field is final, so resource changes after construction do
        // not affect the flag.
        this.isTablet = resources.getBoolean(R.bool.dranenor_speedtest_is_running_in_tablet);
    }

    public String getDeviceTypeName() {
        // The flag picks which of two string resources to return. The string itself is looked up
        // again on every call.
        return isTablet() ? this.resources.getString(R.string.dranenor_speedtest_device_type_tablet) : this.resources.getString(R.string.dranenor_speedtest_device_type_phone);
    }

    @Preview
    public boolean isPhone() {
        return !this.isTablet;
    }

    @Preview
    public boolean isTablet() {
        return this.isTablet;
    }
}
