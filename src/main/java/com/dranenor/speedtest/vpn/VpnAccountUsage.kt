/*
 * Serializable VPN data quota in megabytes, with an optional expiry date and a factory for an
 * unused quota.
 */
package com.dranenor.speedtest.vpn

import com.dranenor.speedtestengine.reporting.DateSerializer
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
data class VpnAccountUsage(
    val dataTotalMB: Double,
    val dataUsedMB: Double,
    @Serializable(with = DateSerializer::class)
    val expireDate: Date?,
) {
    companion object {
        @JvmStatic
        fun createDefault(dataTotal: Double) = VpnAccountUsage(dataTotal, 0.0, null)
    }
}
