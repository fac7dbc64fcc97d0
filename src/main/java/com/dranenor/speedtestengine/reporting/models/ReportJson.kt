/*
 * Builds the Json configurations used by report models and converts their toJson text into
 * org.json objects and arrays.
 */
package com.dranenor.speedtestengine.reporting.models

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import org.json.JSONArray
import org.json.JSONObject

/**
 * Converts a JSON-serializable object to a JSONObject
 */
fun JsonConvertible?.toJsonObject(): JSONObject {
    // A null receiver yields an empty object instead of failing.
    return if (this == null) {
        JSONObject()
    } else {
        JSONObject(this.toJson())
    }
}

/**
 * strictMode only toggles lenient parsing, and defaults are never encoded in either mode.
 */
internal fun createStrictJson(strictMode: Boolean = true): Json {
    return Json {
        configureStrictJson(strictMode)
    }
}

internal fun createJsonEncodingDefaults(encodeDefaults: Boolean = true): Json {
    return Json {
        configureEncodeDefaults(encodeDefaults)
    }
}

private fun JsonBuilder.configureStrictJson(strictMode: Boolean) {
    encodeDefaults = false
    isLenient = !strictMode
}

/**
 * This configuration is always lenient, and only default encoding depends on the argument.
 */
private fun JsonBuilder.configureEncodeDefaults(encodeDefaults: Boolean) {
    this.encodeDefaults = encodeDefaults
    isLenient = true
}

fun List<JsonConvertible>.toJsonArray(): JSONArray {
    return JSONArray().apply {
        // Each item is parsed on its own, so malformed output from any item throws JSONException.
        this@toJsonArray.forEach { item ->
            put(JSONObject(item.toJson()))
        }
    }
}
