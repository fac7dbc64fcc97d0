/*
 * Describes one stage by its starting connection count and optional scaling settings, serialized
 * under the short keys "startConns" and "scaling".
 */
package com.dranenor.speedtestengine.reporting.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Stage(
    @SerialName("startConns")
    val startConnections: Int,

    @SerialName("scaling")
    val scalingConfig: Scaling? = null
): JsonConvertible {

    override fun toJson(): String {
        // A null scalingConfig equals its default, so whether "scaling" appears depends on how
        // createStrictJson handles default values.
        return createStrictJson().encodeToString(serializer(), this)
    }
}
