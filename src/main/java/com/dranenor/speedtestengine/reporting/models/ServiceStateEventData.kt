/*
 * Carries a service-state event's payload: the SIM index and the ServiceStateReport, which
 * AutoValueToJSONObjectSerializer encodes as a JSON object.
 */
package com.dranenor.speedtestengine.reporting.models

import com.dranenor.speedtestengine.reporting.AutoValueToJSONObjectSerializer
import com.dranenor.speedtestengine.reporting.models.telephony.ServiceStateReport
import kotlinx.serialization.Serializable

@Serializable
data class ServiceStateEventData(
        val sim: Int = 0,

        @Serializable(with = AutoValueToJSONObjectSerializer::class)
        val serviceState: ServiceStateReport
)
