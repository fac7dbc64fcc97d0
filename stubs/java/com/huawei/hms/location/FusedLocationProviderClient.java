package com.huawei.hms.location;

import android.location.Location;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

/**
 * Stand-in for HMS's fused location client (Huawei Mobile Services, not served): without HMS Core
 * no location is known and every request fails.
 */
public class FusedLocationProviderClient {
    FusedLocationProviderClient() {
    }

    public Task<Location> getLastLocation() {
        return Task.forException(new IllegalStateException("HMS Core is not installed"));
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return Task.forException(new IllegalStateException("HMS Core is not installed"));
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Task.forResult(null);
    }
}
