/*
 * Encodes a JsonConvertible by parsing the JSON text from its toJson and writing the resulting
 * JsonObject, so the value appears as nested JSON rather than as a quoted string; decoding is not
 * supported.
 */
package com.dranenor.speedtestengine.reporting

import com.dranenor.speedtestengine.reporting.models.JsonConvertible
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

object AutoValueToJSONObjectSerializer : KSerializer<JsonConvertible> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("AutoValue Serializer", PrimitiveKind.STRING)
    /**
     * Any attempt to deserialize throws, so this serializer can only be used for output.
     */
    override fun deserialize(decoder: Decoder): JsonConvertible =
        throw UnsupportedOperationException()

    /**
     * If toJson returns text that is not a JSON object, decodeFromString throws before anything is
     * written to the encoder.
     */
    override fun serialize(encoder: Encoder, obj: JsonConvertible) {
        // Re-parse the object's own JSON output so it is encoded as a JsonObject
        val jsonObject = Json.decodeFromString<JsonObject>(obj.toJson())
        encoder.encodeSerializableValue(JsonObject.serializer(), jsonObject)
    }
}
