/*
 * Purchase state, time and renewal flag, serializable to JSON.
 */
package com.dranenor.speedtestengine.reporting

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Purchase token snapshot.
 */
@Serializable
data class CurrentToken(
        val purchaseState: Int,
        val purchaseTime: Long,
        val autoRenewing: Boolean
) {
        fun toJsonString(): String {
                // encodeDefaults=false would omit default-valued properties, but this class
                // declares none, so all three are always written.
                val jsonConfig = Json {
                        encodeDefaults = false
                }
                return jsonConfig.encodeToString(this)
        }
}
