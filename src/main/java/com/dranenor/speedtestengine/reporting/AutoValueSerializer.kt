/*
 * Lets a ReportBase appear inside kotlinx.serialization output as a real JSON object. It does this
 * by parsing the object's own toJson text and re-encoding the parsed tree. Only encoding is
 * supported.
 */
package com.dranenor.speedtestengine.reporting

import com.dranenor.speedtestengine.reporting.models.ReportBase
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

object AutoValueSerializer : KSerializer<ReportBase> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("AutoValue Serializer", PrimitiveKind.STRING)

    // deserialize is not supported for this
    override fun deserialize(decoder: Decoder): ReportBase {
        throw UnsupportedOperationException()
    }

    override fun serialize(encoder: Encoder, obj: ReportBase) {
        val json = obj.toJson()
        // Parsing the text into a tree makes the report come out as a nested object, not one
        // quoted string. A toJson result that is not a JSON object makes this call throw.
        val jsonObject = Json.decodeFromString(JsonObject.serializer(), json)
        encoder.encodeSerializableValue(JsonObject.serializer(), jsonObject)
    }
}
