/*
 * Serializable data-usage snapshot in megabytes, whose optional expiry date is written through
 * DateSerializer, so its format follows that serializer.
 */
package com.dranenor.mobile4.screens.main.vpn

import com.dranenor.speedtestengine.reporting.DateSerializer
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
data class UiUsageData(
    val dataTotalMB: Double,
    val dataUsedMB: Double,
    @Serializable(with = DateSerializer::class)
    val expireDate: Date?
)
