/*
 * A serializable pair of app version strings that encodes itself to a JSON string with the shared
 * encoding defaults from createJsonEncodingDefaults.
 */
package com.dranenor.speedtest.video.litereport

import com.dranenor.speedtestengine.reporting.models.JsonConvertible
import com.dranenor.speedtestengine.reporting.models.createJsonEncodingDefaults
import kotlinx.serialization.Serializable

@Serializable
data class AppModel(
        val version: String,
        val appversionExtended: String
) : JsonConvertible {
    override fun toJson() = createJsonEncodingDefaults().encodeToString(serializer(), this)
}
