/*
 * Holds connection scaling settings and turns them into a JSON string with the generated
 * serializer and the default Json configuration.
 */
package com.dranenor.speedtestengine.reporting.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class Scaling(
    val enabled: Boolean,
    val estimatedWindowSize: Int,
    val maxConnections: Int
) : JsonConvertible {

    override fun toJson(): String {
        return Json.encodeToString(serializer(), this)
    }
}
