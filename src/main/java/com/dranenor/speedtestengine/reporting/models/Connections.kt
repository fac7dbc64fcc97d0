/*
 * Serializable model of how a test's connections were set up: mode single or multi, selection
 * method auto or manual, and a VPN flag written under the key isVpn. toJson encodes through
 * createStrictJson(), while parse decodes with the default Json instance.
 */
package com.dranenor.speedtestengine.reporting.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class Connections(
        val mode: String,
        val selectionMethod: String,
        @SerialName("isVpn")
        val vpn: Boolean
) : JsonConvertible {

    /**
     * Source-retained, so this annotation is gone after compilation and cannot be read at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
    annotation class MarkerOne

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
    annotation class MarkerTwo

    override fun toJson(): String = createStrictJson().encodeToString(serializer(), this)

    companion object {
        const val SINGLE = "single"

        const val MULTI = "multi"

        const val AUTO = "auto"

        const val MANUAL = "manual"

        // The default Json throws on unknown keys, missing fields or malformed input.
        @JvmStatic
        fun parse(json: String): Connections = Json.Default.decodeFromString(serializer(), json)

    }
}
