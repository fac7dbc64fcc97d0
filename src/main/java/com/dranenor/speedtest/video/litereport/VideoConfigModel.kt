/*
 * A serializable video configuration that encodes itself to JSON with the shared defaults;
 * initiation defaults to "video".
 */
package com.dranenor.speedtest.video.litereport

import com.dranenor.speedtestengine.reporting.models.JsonConvertible
import com.dranenor.speedtestengine.reporting.models.createJsonEncodingDefaults
import kotlinx.serialization.Serializable

@Serializable
data class VideoConfigModel(
        val initiation: String = "video",
        val externalIp: String?
) : JsonConvertible {
    override fun toJson() = createJsonEncodingDefaults().encodeToString(serializer(), this)
}
