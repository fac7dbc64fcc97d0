/*
 * Models a report entry for a change of the active data subscription, holding the event time
 * (serialized as "timestamp"), a realtime millisecond count and the subscription data. The static
 * create wraps the id and list into ActiveSubscriptionChangeEventData, and toJson writes the
 * entry.
 */
package com.dranenor.speedtestengine.reporting.models

import com.dranenor.speedtestengine.reporting.DateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class ActiveSubscriptionChangeEvent(
    @SerialName("timestamp")
    @Serializable(DateSerializer::class) override val date: Date = Date(),
    val realtimeMillis: Long = 0,
    val data: ActiveSubscriptionChangeEventData
) : ReportEntry {

    // Serialized, but not part of equals/hashCode/toString/copy
    val type: String = "TelephonyListener.onActiveDataSubscriptionIdChanged"

    companion object {
        @JvmStatic
        fun create(
            date: Date,
            realtimeMillis: Long,
            activeSubscriptionId: Int,
            activeSubscriptions: List<ActiveSubscriptionData>
        ): ActiveSubscriptionChangeEvent {
            return ActiveSubscriptionChangeEvent(
                date,
                realtimeMillis,
                ActiveSubscriptionChangeEventData(activeSubscriptionId, activeSubscriptions)
            )
        }
    }

    override fun toJson(): String {
        // encodeDefaults is needed so that default-valued properties still appear in the output,
        // such as the body-declared type and realtimeMillis when it is 0. A new Json instance is
        // built on each call.
        val json = Json {
            encodeDefaults = true
        }
        return json.encodeToString(serializer(), this)
    }
}
