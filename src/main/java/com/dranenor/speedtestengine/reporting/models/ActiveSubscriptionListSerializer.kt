/*
 * Turns a list of ActiveSubscriptionData into a JSON array, and it only works in that direction
 * because decoding always throws. Each entry's subscriptionInfo JSON text is parsed back into a
 * JsonObject, and the collected array is written through the encoder. Entries whose text fails to
 * parse are logged and left out.
 */
package com.dranenor.speedtestengine.reporting.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import timber.log.Timber

object ActiveSubscriptionListSerializer : KSerializer<List<ActiveSubscriptionData>> {
    /**
     * Describes a list of JSON objects, matching the JsonArray that serialize writes.
     */
    override val descriptor: SerialDescriptor =
        listSerialDescriptor(JsonObject.serializer().descriptor)

    override fun deserialize(decoder: Decoder): List<ActiveSubscriptionData> {
        throw UnsupportedOperationException("Deserialization of ActiveSubscriptionData list is not supported.")
    }

    override fun serialize(encoder: Encoder, value: List<ActiveSubscriptionData>) {
        val array = JsonArray(value.mapNotNull { data ->
            try {
                // Parsing the toJson text places each subscription as a nested object rather than
                // an escaped string.
                Json.decodeFromString(JsonObject.serializer(), data.subscriptionInfo.toJson())
            } catch (e: SerializationException) {
                Timber.d("Serialization error for $data: ${e.message}")
                // Null makes mapNotNull drop the entry, so three inputs with one bad entry give a
                // two-element array. Only SerializationException is handled this way.
                null
            }
        })
        encoder.encodeSerializableValue(JsonArray.serializer(), array)
    }
}
