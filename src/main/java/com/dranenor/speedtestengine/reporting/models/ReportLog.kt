/*
 * Defines a serializable log entry made of a message, an optional payload and a date, and turns it
 * into a JSON string with the default Json configuration and its generated serializer.
 */
package com.dranenor.speedtestengine.reporting.models

import com.dranenor.speedtestengine.reporting.AutoValueToJSONObjectSerializer
import com.dranenor.speedtestengine.reporting.DateSerializer
import java.util.Date
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The date defaults to the moment of construction and is written under the key "timestamp";
 * payload goes through AutoValueToJSONObjectSerializer.
 */
@Serializable
data class ReportLog(
    val message: String,
    @Serializable(with = AutoValueToJSONObjectSerializer::class)
    val payload: JsonConvertible? = null,
    @OptIn(ExperimentalSerializationApi::class)
    @EncodeDefault
    @SerialName("timestamp")
    @Serializable(with = DateSerializer::class)
    val date: Date = Date()
) : JsonConvertible {

    override fun toJson(): String {
        // Default Json leaves out properties equal to their defaults, so a null payload is left
        // out, while @EncodeDefault keeps the timestamp in every output.
        return Json.encodeToString(serializer(), this)
    }
}
