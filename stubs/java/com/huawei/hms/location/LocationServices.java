package com.huawei.hms.location;

import android.content.Context;

/** Stand-in for HMS's location entry point (Huawei Mobile Services, not served). */
public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient();
    }
}
