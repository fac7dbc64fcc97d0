/*
 * Builds a JSON object listing the last known location of each enabled location provider except
 * the passive one. Each location is converted by the converter that LocationJsonConverter.create
 * picks for the injected clock. Providers are only read when coarse location permission is
 * granted.
 */
package com.dranenor.speedtestengine.server;

import android.location.Location;
import android.location.LocationManager;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.utils.Clock;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationManagerToJson {

    private static final String TAG = "LocationManagerToJson";
    private final Clock clock;
    private final PermissionsChecker permissions;
    private final JsonHelper json;

    public LocationManagerToJson(Clock clock, PermissionsChecker pc) {
        this.clock = clock;
        permissions = pc;
        json = new JsonHelper(TAG);
    }

    private JSONArray getProvidersJson(LocationManager lm) {
        JSONArray array = new JSONArray();

        // getProviders(true) returns only enabled providers. The permission check comes after this
        // call, so without permission the loop is skipped and the array stays empty.
        List<String> providers = lm.getProviders(true);
        if (providers != null && permissions.isCoarseLocationPermissionGranted()) {
            for (String provider : providers) {
                // Skip the passive provider
                if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    continue;
                }
                JSONObject lj = getLastKnownLocationJson(lm, provider);
                array.put(lj);
            }
        }

        return array;
    }

    private JSONObject getLastKnownLocationJson(LocationManager lm, String provider) {
        Location l = lm.getLastKnownLocation(provider);
        // A new converter is built for each provider; the location may be null when that provider
        // has no last known fix.
        return LocationJsonConverter.create(clock).toJson(l);
    }


    public JSONObject toJson(LocationManager lm) {

        JSONObject locationManagerJson = new JSONObject();

        json.putNonEmptyArrayCopy(locationManagerJson,
                "lastKnownLocations",
                getProvidersJson(lm));
        return locationManagerJson;
    }
}
