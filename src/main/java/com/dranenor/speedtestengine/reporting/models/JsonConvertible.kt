package com.dranenor.speedtestengine.reporting.models

/**
 * A report model that writes itself as a JSON string (through kotlinx serialization).
 */
interface JsonConvertible {
    fun toJson(): String
}
