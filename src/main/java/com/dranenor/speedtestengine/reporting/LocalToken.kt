package com.dranenor.speedtestengine.reporting

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * LocalToken wraps a boolean "synchronized" flag.
 *
 * JSON keys:
 *  - "synchronized": boolean
 */
@Serializable
data class LocalToken(
    val synchronized: Boolean
) {
    /**
     * The single property has no default, so encodeDefaults has no effect and "synchronized" is
     * always written. A new Json instance is built on every call.
     */
    fun toJsonString(): String =
        Json { encodeDefaults = false }.encodeToString(serializer(), this)
}
