package com.dranenor.speedtestengine.reporting.models

import com.dranenor.speedtestengine.reporting.AutoValueToJSONObjectSerializer
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyDisplayInfo2
import kotlinx.serialization.Serializable

/**
 * sim defaults to 0 when omitted; the display info is encoded through AutoValueToJSONObjectSerializer.
 */
@Serializable
data class TelephonyDisplayInfoEventData(

    val sim: Int = 0,

    @Serializable(with = AutoValueToJSONObjectSerializer::class)
    val telephonyDisplayInfo: TelephonyDisplayInfo2
)
