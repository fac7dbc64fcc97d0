/*
 * Records VPN analytics in the event log: the tier attribute, connect failures, data-quota
 * renewal, connection state and tunnel errors. The two tier methods write the same vpnTier key
 * with different values, and the tunnel error is also an attribute, while the rest are events.
 * Failure causes and quota figures are turned into strings before they are logged.
 */
package com.dranenor.speedtest.vpn

import com.dranenor.framework.OpenForTesting
import com.dranenor.guava.Throwables
import com.dranenor.mobile4.app.analytics.AnalyticsDefs
import com.dranenor.speedtestcommon.logger.LogUtils
import com.dranenor.tools.logging.O2EventLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@OpenForTesting
open class VpnConnectionMetrics {

    open fun logVpnSubscriptionTier() {
        O2EventLog.addAttr("vpnTier", "vpn-paid")
    }

    open fun logVpnBandwidthTier() {
        O2EventLog.addAttr("vpnTier", "vpn-free")
    }

    open fun logVpnCantConnect(throwable: Throwable) {
        O2EventLog.addEvent(
            "vpnCantConnectError",
            AnalyticsDefs.attrMapOf(
                "cantConnectCause",
                getCantConnectValue(throwable)
            )
        )
    }

    /**
     * Describes each throwable in the causal chain, from the outermost one inward, and joins the
     * descriptions with slashes. For example, a wrapper around an IOException gives two
     * descriptions separated by one slash.
     */
    private fun getCantConnectValue(throwable: Throwable) =
        Throwables.getCausalChain(throwable).joinToString("/") {
            LogUtils.describeThrowable(
                it
            )
        }

    open fun logVpnDataRenewalInfo(date: Date?, usageMegabytes: Double, maxMegabytes: Double) {
        // A null date is logged as an empty string. Otherwise the date is written as eight digits
        // in US locale: year, then month, then day.
        val dateStr = if (date == null) {
            ""
        } else {
            // A new formatter is made on each call, so no formatter instance is shared between
            // calls.
            val format = SimpleDateFormat("yyyyMMdd", Locale.US)
            format.format(date)
        }
        // Megabytes are divided by 1000 before logging, so 2500.0 MB used is logged as 2.5.
        O2EventLog.addEvent(
            "vpnDataRenewalInfo", AnalyticsDefs.attrMapOf(
                "vpnDataRenewDate", dateStr,
                "vpnDataQuotaUsed", (usageMegabytes / 1000.0).toString(),
                "vpnDataQuotaMax", (maxMegabytes / 1000.0).toString()
            )
        )
    }

    open fun logVpnIsConnected() {
        O2EventLog.addEvent("vpnConnected")
    }

    /**
     * The cause is mapped through AnalyticsDefs before it is logged.
     */
    open fun logVpnIsDisconnected(cause: String?) {
        O2EventLog.addEvent(
            "vpnDisconnected", mapOf(
                "vpnDisconnectionCause" to AnalyticsDefs.vpnErrorMessageOrOk(cause)
            )
        )
    }

    open fun logVpnTunnelError(error: String?) {
        // A null error is recorded as an empty string.
        O2EventLog.addAttr("vpnTunnelError", error ?: "")
    }

    open fun logVpnTunnelConnectError() {
        O2EventLog.addEvent("vpnTunnelConnectError")
    }
}
