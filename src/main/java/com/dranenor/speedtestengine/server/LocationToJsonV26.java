/*
 * Extends the base location serialization with the API 26 bearing, speed and vertical accuracy
 * fields.
 */
package com.dranenor.speedtestengine.server;

import android.location.Location;

import com.dranenor.speedtest.utils.Clock;

import org.json.JSONObject;

public class LocationToJsonV26 extends LocationToJsonV17 {

    private static final String TAG = "LocationToJsonV26";

    /**
     * Passes this class's own tag so its JsonHelper logs under that tag.
     */
    protected LocationToJsonV26(Clock clock) {
        super(clock, TAG);
    }

    @Override
    public JSONObject toJson(Location l) {
        // The superclass returns null for a null location, so this check stops before l is
        // dereferenced below.
        JSONObject obj = super.toJson(l);
        if (obj == null) {
            return null;
        }

        // Each accuracy field is gated by its own accuracy has flag.
        if (l.hasBearingAccuracy()) {
            json.putIfNotNull(obj, "bearingAccuracyDegrees", l.getBearingAccuracyDegrees());
        }

        if (l.hasSpeedAccuracy()) {
            json.putIfNotNull(obj, "speedAccuracyMetersPerSecond",
                    l.getSpeedAccuracyMetersPerSecond());
        }

        if (l.hasVerticalAccuracy()) {
            json.putIfNotNull(obj, "verticalAccuracyMeters", l.getVerticalAccuracyMeters());
        }

        return obj;
    }
}
