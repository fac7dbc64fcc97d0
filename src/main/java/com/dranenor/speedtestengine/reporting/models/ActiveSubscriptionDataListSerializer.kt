/*
 * Writes a list of ActiveSubscriptionData as a JSON array of objects, one per entry's subscription
 * info, and refuses to decode. Each entry's subscriptionInfo.toJson() text is parsed back into a
 * JsonObject, so it is embedded as nested JSON rather than as a quoted string, and the array is
 * written with the JsonArray serializer.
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

object ActiveSubscriptionDataListSerializer : KSerializer<List<ActiveSubscriptionData>> {
    /**
     * Describes a list of JSON objects, matching the JsonArray that serialize writes.
     */
    override val descriptor: SerialDescriptor
        get() = listSerialDescriptor(JsonObject.serializer().descriptor)

    override fun deserialize(decoder: Decoder): List<ActiveSubscriptionData> {
        // Any attempt to read this list type fails here.
        throw UnsupportedOperationException("Deserialization of ActiveSubscriptionData list is not supported.")
    }

    override fun serialize(
        encoder: Encoder,
        value: List<ActiveSubscriptionData>,
    ) {
        // Entries whose subscription info can't be parsed are skipped
        val activeSubscriptionsJson =
            value.mapNotNull {
                try {
                    Json.decodeFromString<JsonObject>(it.subscriptionInfo.toJson())
                } catch (e: SerializationException) {
                    Timber.e("Serialization error for $it: ${e.message}")
                    // Dropping the entry means the output array can be shorter than the input
                    // list.
                    null
                }
            }
        encoder.encodeSerializableValue(
            JsonArray.serializer(),
            JsonArray(activeSubscriptionsJson),
        )
    }
}
