/*
 * Wraps a telephony service-state change as a timestamped report entry that turns itself into
 * JSON. create bundles the SIM index and ServiceStateReport into a ServiceStateEventData payload,
 * and toJson writes the date under "timestamp" along with realtimeMillis, the payload and a fixed
 * type tag.
 */
package com.dranenor.speedtestengine.reporting.models

import com.dranenor.speedtestengine.reporting.DateSerializer
import com.dranenor.speedtestengine.reporting.models.telephony.ServiceStateReport
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class ServiceStateEvent(

        @SerialName("timestamp")
        @Serializable(with = DateSerializer::class)
        override val date: Date = Date(),

        val realtimeMillis: Long = 0L,

        val data: ServiceStateEventData
) : ReportEntry {

    /**
     * This property has an initializer, so the serializer treats it as a default value; it reaches
     * the JSON only because toJson turns on encodeDefaults.
     */
    val type: String = "PhoneStateListener.onServiceStateChanged"

    override fun toJson(): String {
        // encodeDefaults also applies to the nested payload, so a realtimeMillis of 0 and a SIM
        // index of 0 are written rather than dropped.
        return Json { encodeDefaults = true }.encodeToString(serializer(), this)
    }

    companion object {

        @JvmStatic
        fun create(date: Date, realtimeMillis: Long, sim: Int, serviceStateReport: ServiceStateReport): ServiceStateEvent {
            val m = ServiceStateEventData(sim, serviceStateReport)
            return ServiceStateEvent(date, realtimeMillis, m)
        }
    }
}
