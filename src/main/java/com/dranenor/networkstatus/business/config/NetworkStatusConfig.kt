/*
 * Carries the probe settings, decoded from a JSON string with kotlinx.serialization; every field
 * is required because none has a default.
 */
package com.dranenor.networkstatus.business.config

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class NetworkStatusConfig(
    val probeTimeout: Long,
    val probeEndpoints: List<String>,
    val probeInterval: Long,
    val probeReportBatchSize: Int,
) {
    companion object {
        /**
         * The default Json instance rejects unknown keys by throwing SerializationException.
         */
        fun fromJson(json: String): NetworkStatusConfig = Json.decodeFromString(json)
    }
}
