@file:JvmName("JsonUnifier")

package com.dranenor.speedtestengine.reporting.models

import kotlinx.serialization.json.Json
import org.json.JSONObject

/**
 * Omits properties equal to their default; strictMode false allows lenient parsing.
 */
fun noDefaultEncodingJson(strictMode: Boolean = true) = Json {
    encodeDefaults = false
    isLenient = !strictMode
}

fun nonStrictJson(encodeDefaults: Boolean = true): Json = Json {
    this.encodeDefaults = encodeDefaults
    isLenient = true
}

/**
 * A null receiver yields an empty object, not JSON null.
 */
fun JsonConvertible?.asJSONObject(): JSONObject {
    return if (this == null) {
        JSONObject()
    } else {
        JSONObject(toJson())
    }
}

// The list form, List<JsonConvertible>.toJsonArray(), stands in ReportJson.kt (same package, same
// signature): it compiles once, there.
