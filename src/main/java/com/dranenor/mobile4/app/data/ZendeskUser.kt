package com.dranenor.mobile4.app.data

import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * The e-mail and name the user gave for support tickets; stored as JSON in the settings.
 */
data class ZendeskUser(
    val email: String = "",
    val name: String = ""
) {
    fun toJson(): String = Gson().toJson(this)

    companion object {
        /**
         * Null for an empty or unreadable string. Fields missing from the JSON read as empty.
         */
        @JvmStatic
        fun fromJson(json: String?): ZendeskUser? {
            if (json.isNullOrEmpty()) return null
            return try {
                Gson().fromJson(json, ZendeskUser::class.java)?.let {
                    // Gson bypasses the constructor, so absent fields come back null.
                    @Suppress("SENSELESS_COMPARISON")
                    ZendeskUser(it.email ?: "", it.name ?: "")
                }
            } catch (e: JsonParseException) {
                null
            }
        }
    }
}
