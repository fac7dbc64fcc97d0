/*
 * Records an Android display-info change as a report entry holding a time, a realtime value in
 * milliseconds and a per-SIM payload. create copies the network type and override network type
 * into TelephonyDisplayInfo2, and toJson encodes the entry with the date written by DateSerializer
 * under the name timestamp.
 */
package com.dranenor.speedtestengine.reporting.models

import android.telephony.TelephonyDisplayInfo
import com.dranenor.speedtestengine.reporting.DateSerializer
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyDisplayInfo2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.util.Date

@Serializable
internal data class TelephonyDisplayInfoEvent(
    @SerialName("timestamp")
    @Serializable(with = DateSerializer::class)
    override val date: Date = Date(),
    val realtimeMillis: Long = 0,
    val data: TelephonyDisplayInfoEventData
) : ReportEntry {

    /**
     * This always equals its initializer, so toJson turns on encodeDefaults to keep it in the
     * output.
     */
    val type: String = "PhoneStateListener.onDisplayInfoChanged"

    override fun toJson(): String {
        // Use Json configured to enable default values encoding
        return Json { encodeDefaults = true }.encodeToString(serializer(), this)
    }

    companion object {
        @JvmStatic
        fun create(date: Date, realtimeMillis: Long, sim: Int, telephonyDisplayInfo: TelephonyDisplayInfo): TelephonyDisplayInfoEvent {
            val eventData = TelephonyDisplayInfoEventData(
                sim = sim,
                telephonyDisplayInfo = TelephonyDisplayInfo2.builder()
                    .setSourceClass(TelephonyDisplayInfo::class.java)
                    .setNetworkType(telephonyDisplayInfo.networkType)
                    .setOverrideNetworkType(telephonyDisplayInfo.overrideNetworkType)
                    .build()!!
            )
            return TelephonyDisplayInfoEvent(
                date = date,
                realtimeMillis = realtimeMillis,
                data = eventData
            )
        }
    }
}
