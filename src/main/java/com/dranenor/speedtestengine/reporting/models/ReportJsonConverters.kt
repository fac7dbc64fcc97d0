/*
 * Converts connection snapshots to org.json form by parsing each snapshot's own JSON string; a
 * list becomes an array in the same order.
 */
package com.dranenor.speedtestengine.reporting.models

import org.json.JSONArray
import org.json.JSONObject

fun List<ConnectionSnapshot>.toJsonArray(): JSONArray {
    var jo = JSONArray()
    forEach {
        jo = jo.put(it.toJsonObject())
    }
    return jo
}

fun ConnectionSnapshot.toJsonObject(): JSONObject {
    return JSONObject(toJson())
}
