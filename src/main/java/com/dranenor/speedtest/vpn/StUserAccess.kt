/*
 * Holds a user's id, account key, subscriptions and identity, and converts them to and from JSON,
 * returning null when decoding fails.
 */
package com.dranenor.speedtest.vpn

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class StUserAccess(
    val userId: String,
    val accountKey: String,
    val userSubscriptions: List<StUserSubscription> = emptyList(),
    val userIdentity: StUserIdentity? = null
) {
    /**
     * Either required string being empty counts as empty, even when subscriptions or identity are
     * present.
     */
    fun isEmpty(): Boolean = userId.isEmpty() || accountKey.isEmpty()

    fun toJson(): String {
        return Json { encodeDefaults = false }.encodeToString(serializer(), this)
    }

    companion object {
        @JvmStatic
        fun fromJson(json: String): StUserAccess? {
            return try {
                // userId and accountKey have no defaults, so JSON missing either one fails to
                // decode and yields null.
                Json { encodeDefaults = false }.decodeFromString(serializer(), json)
            } catch (e: Exception) {
                null
            }
        }
    }
}
