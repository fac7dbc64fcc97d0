package com.dranenor.speedtestengine.reporting

import com.dranenor.speedtestengine.reporting.models.DeviceReport
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a (Gson-modelled) DeviceReport into a kotlinx-serialized report as a nested JSON object,
 * through AutoValueToJSONObjectSerializer (a DeviceReport is a JsonConvertible), typed for a
 * DeviceReport property.
 * Write only: reports holding a device report are uploaded, never read back.
 */
object DeviceReportSerializer : KSerializer<DeviceReport> {
    override val descriptor: SerialDescriptor = AutoValueToJSONObjectSerializer.descriptor

    override fun deserialize(decoder: Decoder): DeviceReport {
        throw UnsupportedOperationException("DeviceReport is written only")
    }

    override fun serialize(encoder: Encoder, value: DeviceReport) {
        AutoValueToJSONObjectSerializer.serialize(encoder, value)
    }
}
