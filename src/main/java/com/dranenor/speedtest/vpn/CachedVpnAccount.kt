/*
 * Holds a cached VPN account tier, username and optional usage, and converts it to and from JSON
 * with kotlinx.serialization.
 */
package com.dranenor.speedtest.vpn

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class CachedVpnAccount(
    var tier: String = "VPN_NONE",
    var username: String = "",
    var usage: VpnAccountUsage? = null
) {
    fun toJson(): String {
        // Fields still at their defaults are omitted, so a fresh instance encodes as an empty
        // object.
        return Json { encodeDefaults = false }.encodeToString(serializer(), this)
    }

    companion object {
        @JvmStatic
        fun fromJson(json: String): CachedVpnAccount? {
            return try {
                Json { encodeDefaults = false }.decodeFromString(serializer(), json)
            } catch (e: Exception) {
                null
            }
        }
    }
}
