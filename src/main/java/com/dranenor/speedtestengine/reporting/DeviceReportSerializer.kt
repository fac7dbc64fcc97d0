package com.dranenor.speedtestengine.reporting

import com.dranenor.speedtestengine.reporting.models.DeviceReport
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Writes a (Gson-modelled) DeviceReport into a kotlinx-serialized report as a nested JSON object,
 * from the report's own toJson. Write only, like AutoValueSerializer: reports holding a device
 * report are uploaded, never read back.
 */
object DeviceReportSerializer : KSerializer<DeviceReport> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DeviceReport", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DeviceReport {
        throw UnsupportedOperationException("DeviceReport is written only")
    }

    override fun serialize(encoder: Encoder, value: DeviceReport) {
        encoder.encodeSerializableValue(JsonObject.serializer(), Json.decodeFromString(JsonObject.serializer(), value.toJson()))
    }
}
