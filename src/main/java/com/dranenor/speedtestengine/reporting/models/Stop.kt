/*
 * Holds a fixed set of stop and reporting settings as an immutable value and turns it into a JSON
 * string through the JsonConvertible interface.
 */
package com.dranenor.speedtestengine.reporting.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
internal data class Stop(val femaPeriod: Int,
                         val semaPeriod: Int,
                         val stopCount: Int,
                         val stopDelta: Int,
                         val stopEnabled: Boolean,
                         val reportEnabled: Boolean,
                         val loggingEnabled: Boolean,
                         val useAverageForStopCalculation: Boolean): JsonConvertible {
    override fun toJson(): String {
        // Uses the default Json instance with the plugin-generated serializer, so every
        // constructor property is written under its own name.
        return Json.encodeToString(serializer(), this)
    }
}
