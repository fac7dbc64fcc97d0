@file:JvmName("ConnectionSnapshotUtil")

package com.dranenor.speedtestengine.reporting.models

import org.json.JSONArray
import org.json.JSONObject

/**
 * Converts a list of ConnectionSnapshot objects into a JSONArray.
 */
fun List<ConnectionSnapshot>.toJSONArray(): JSONArray =
    fold(JSONArray()) { jsonArray, connectionSnapshot ->
        jsonArray.put(connectionSnapshot.toJSONObject())
    }

/**
 * Converts a ConnectionSnapshot object into a JSONObject.
 */
fun ConnectionSnapshot.toJSONObject(): JSONObject {
    // Builds on the snapshot's own JSON string. JSONObject throws JSONException if it isn't an
    // object.
    return JSONObject(toJson())
}
