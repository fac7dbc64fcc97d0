package com.huawei.hms.location;

/** Stand-in for HMS's location callback (Huawei Mobile Services, not served). */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
