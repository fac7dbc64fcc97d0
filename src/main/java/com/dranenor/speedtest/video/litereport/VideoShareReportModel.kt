/*
 * Holds one video-share report as a kotlinx-serializable data class and exposes it through
 * ReportEntry, so batch reporting can read its guid, time, JSON body and type code. Its JSON comes
 * from the serializer, so field names follow the SerialName and custom serializer annotations.
 */
package com.dranenor.speedtest.video.litereport

import com.dranenor.framework.ClassMarker
import com.dranenor.speedtestengine.reporting.DeviceReportSerializer
import com.dranenor.speedtestengine.reporting.ReportEntry
import com.dranenor.speedtestengine.reporting.models.DeviceReport
import com.dranenor.speedtestengine.reporting.models.JsonConvertible
import com.dranenor.speedtestengine.reporting.models.createJsonEncodingDefaults
import com.dranenor.speedtestmobilereports.model.VideoShare
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.json.JSONObject
import java.util.Date

/**
 * resultGuid is written to JSON as "guid", and the device report is encoded by
 * DeviceReportSerializer.
 */
@ClassMarker
@Serializable
data class VideoShareReportModel(
    @SerialName("guid")
    val resultGuid: String,
    val config: VideoConfigModel,
    val app: AppModel,
    val video: VideoShare,
    @Serializable(with = DeviceReportSerializer::class)
    val device: DeviceReport
) : JsonConvertible, ReportEntry {
    // Not serialized; set whenever an instance is created, including on deserialization
    @Transient
    private val createdAt: Date = Date()

    /**
     * The uploader matches uploaded reports against this value.
     */
    override fun getGuid(): String = resultGuid

    /**
     * This is when the object was built, not when the video test ran.
     */
    override fun getTimestamp(): Date = createdAt

    /**
     * The data goes through the JSON string, so its keys match the serialized form, such as "guid"
     * instead of resultGuid.
     */
    override fun getData(): JSONObject
        = JSONObject(toJson())

    // Report type identifier
    override fun getType(): Int
        = 7

    override fun toJson(): String {
        // Every call builds a new encoder with the shared default settings.
        val json = createJsonEncodingDefaults()
        return json.encodeToString(serializer(), this)
    }
}
