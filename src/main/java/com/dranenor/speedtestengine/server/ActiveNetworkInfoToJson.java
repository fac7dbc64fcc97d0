/*
 * Serializes the connectivity manager's active network to JSON by handing the NetworkInfo fields
 * to the injected NetworkInfoToJson and then adding a metered flag; a null manager or no active
 * network yields null.
 */
package com.dranenor.speedtestengine.server;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.net.ConnectivityManagerCompat;

import org.json.JSONObject;

public class ActiveNetworkInfoToJson {

    private static final String TAG = "ActiveNetworkInfoToJson";

    private final NetworkInfoToJson networkInfoToJson;
    private final JsonHelper json;

    public ActiveNetworkInfoToJson(NetworkInfoToJson converter) {
        networkInfoToJson = converter;
        json = new JsonHelper(TAG);
    }

    public JSONObject toJson(ConnectivityManager cm) {

        if (cm == null) {
            return null;
        }

        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();

        // No active network
        if (activeNetworkInfo == null) {
            return null;
        }

        JSONObject ni = networkInfoToJson.toJson(activeNetworkInfo);
        // Metered status is queried from the manager separately from the NetworkInfo and added to
        // the object the converter returned.
        json.putSafely(ni, "metered", ConnectivityManagerCompat.isActiveNetworkMetered(cm));

        return ni;
    }
}
