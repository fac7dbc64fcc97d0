/*
 * Holds optional download, upload, stop and connection settings, each null by default, and encodes
 * itself to JSON through createStrictJson.
 */
package com.dranenor.speedtestengine.reporting.models

import kotlinx.serialization.Serializable

@Serializable
internal data class Config(
    val download: Stage? = null,
    val upload: Stage? = null,
    val stop: DynamicStopConfig? = null,
    val connections: Connections? = null
) : JsonConvertible {

    override fun toJson(): String {
        val json = createStrictJson()
        return json.encodeToString(serializer(), this)
    }
}
