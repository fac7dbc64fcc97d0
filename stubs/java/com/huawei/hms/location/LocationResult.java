package com.huawei.hms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

/** Stand-in for HMS's location result (Huawei Mobile Services, not served): the locations delivered. */
public class LocationResult {
    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations == null ? Collections.<Location>emptyList() : locations;
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
