package com.dranenor.speedtestengine.server;

import android.location.Location;
import android.os.Build;

import com.dranenor.speedtest.utils.Clock;

import org.json.JSONObject;

/**
 * Turns a Location into the JSON the reports carry; create picks the converter for the running
 * platform level (API 26 and later add the accuracy fields).
 */
public abstract class LocationJsonConverter {

    public static LocationJsonConverter create(Clock clock) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new LocationToJsonV26(clock);
        }
        return new LocationToJsonV17(clock);
    }

    /**
     * @return the location as JSON, or null if the location is null
     */
    public abstract JSONObject toJson(Location l);
}
