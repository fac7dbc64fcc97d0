/*
 * Converts purchase reports to org.json values by parsing each report's own JSON text.
 */
package com.dranenor.speedtestengine.reporting

import org.json.JSONArray
import org.json.JSONObject

fun List<PurchaseReport>.toJsonArray(): JSONArray {
    val lBill = this
    // An empty list yields an empty array.
    val jArray = JSONArray()

    for (unit in lBill) {
        val jObject = JSONObject(unit.toJsonString())
        jArray.put(jObject)
    }

    return jArray
}

fun PurchaseReport.toJsonObject(): JSONObject {
    val l = this
    return JSONObject(l.toJsonString())
}
