/*
 * Serializes an Android Location to JSON with its provider, age and coordinates, the optional
 * altitude, speed, bearing and accuracy, and the mock-provider flag; a null location yields null.
 */
package com.dranenor.speedtestengine.server;

import android.location.Location;

import com.dranenor.speedtest.utils.Clock;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class LocationToJsonV17 extends LocationJsonConverter {

    private static final String TAG = "LocationToJsonV17";
    protected final JsonHelper json;
    private Clock clock;

    protected LocationToJsonV17(Clock clock) {
        this(clock, TAG);
    }

    /**
     * Lets subclasses give the JsonHelper their own log tag while still sharing the clock.
     */
    protected LocationToJsonV17(Clock clock, String tag) {
        json = new JsonHelper(tag);
        this.clock = clock;
    }

    /**
     * Serialize a Location object to JSON
     *
     * @return JSONObject, or null if the location is null
     */
    @Override
    public JSONObject toJson(Location l) {
        if (l == null) {
            return null;
        }

        JSONObject obj = json.objectWithClass(l);

        json.putIfNotNull(obj, "provider", l.getProvider());

        long nanos = l.getElapsedRealtimeNanos();
        // Age is the clock's elapsed realtime minus the fix time converted from nanoseconds to
        // milliseconds, so the clock must count milliseconds on the same base; for example, a
        // clock reading of 10000 and a fix at 7500000000 ns give 2500.
        Long age = clock.elapsedRealtime() - TimeUnit.NANOSECONDS.toMillis(nanos);
        json.putIfNotNull(obj, "age", age);

        json.putIfNotNull(obj, "latitude", l.getLatitude());
        json.putIfNotNull(obj, "longitude", l.getLongitude());

        // Optional values are written only when their has flag is set, which keeps unset readings
        // from appearing as zero.
        if (l.hasAltitude()) {
            json.putIfNotNull(obj, "altitude", l.getAltitude());
        }

        if (l.hasSpeed()) {
            json.putIfNotNull(obj, "speed", l.getSpeed());
        }

        if (l.hasBearing()) {
            json.putIfNotNull(obj, "bearing", l.getBearing());
        }

        if (l.hasAccuracy()) {
            json.putIfNotNull(obj, "accuracy", l.getAccuracy());
        }

        json.putIfNotNull(obj, "fromMockProvider", l.isFromMockProvider());

        return obj;
    }
}
