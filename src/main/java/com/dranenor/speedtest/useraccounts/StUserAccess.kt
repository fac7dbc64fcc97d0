package com.dranenor.speedtest.useraccounts

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The Speedtest Core-side representation of a user's access, serializable to and from JSON.
 *
 * This is similar to the [com.dranenor.speedtestapi.model.UserAccess], [com.dranenor.speedtestapi.model.UserSummary]
 * generated models, but keeps only the user id, account key, subscriptions and identity.
 */
@Serializable
data class StUserAccess (
    val userId: String,
    val accountKey: String,
    val userSubscriptions: List<StUserSubscription> = listOf(),
    val userIdentity: StUserIdentity? = null
) {
    /**
     * Either an empty userId or an empty accountKey counts as incomplete.
     */
    fun isIncomplete() = userId.isEmpty() || accountKey.isEmpty()

    fun toJson() : String {
        return Json {
            // Fields left at their defaults (the empty subscription list and null identity) are
            // omitted from the JSON and restored from those defaults on decode.
            encodeDefaults = false
        }.encodeToString(this)
    }

    companion object {
        /**
         * Recreate the [StUserAccess] from its JSON representation.
         * Returns null if the JSON can't be decoded.
         */
        @JvmStatic
        fun fromJson(json: String) : StUserAccess? {
            return try {
                Json {
                    encodeDefaults = false
                }.decodeFromString<StUserAccess>(json)
            } catch (e: Exception) {
                // Malformed JSON or a missing userId or accountKey yields null instead of
                // throwing.
                null
            }
        }
    }
}
