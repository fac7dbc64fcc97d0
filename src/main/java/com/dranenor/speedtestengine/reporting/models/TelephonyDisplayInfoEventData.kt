package com.dranenor.speedtestengine.reporting.models

import com.dranenor.speedtestengine.reporting.AutoValueSerializer
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyDisplayInfo2
import kotlinx.serialization.Serializable

/**
 * sim defaults to 0 when omitted; the display info is encoded through AutoValueSerializer.
 */
@Serializable
data class TelephonyDisplayInfoEventData(

    val sim: Int = 0,

    @Serializable(with = AutoValueSerializer::class)
    val telephonyDisplayInfo: TelephonyDisplayInfo2
)
