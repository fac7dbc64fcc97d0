/*
 * Resolves a mobile network's type by checking the active subscription's display info first and
 * handing over to a ServiceStateCellSubtypeOverride built from the same monitor when that gives no
 * NR answer. Non-mobile networks and a missing subscription id end the lookup early with an empty
 * result.
 */
package com.dranenor.speedtest.app.net.override

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import com.dranenor.androidcompat.ActiveSubscriptionIdProvider
import com.dranenor.framework.Maybe
import com.dranenor.telephony.ServiceStateMonitor
import com.dranenor.telephony.TelephonyDisplayInfoMonitor

/**
 * From Android 12 (S): the active data subscription's TelephonyDisplayInfo decides first; LTE
 * shown as NR (NSA, NSA mmWave or advanced) is reported as NR. Otherwise the service state
 * registration decides, as ServiceStateCellSubtypeOverride does.
 */
internal class TelephonyDisplayInfoCellSubtypeOverride(
    serviceStateMonitor: ServiceStateMonitor,
    private val telephonyDisplayInfoMonitor: TelephonyDisplayInfoMonitor
) : TelephonyNetworkTypeOverride {

    private val serviceStateOverride = ServiceStateCellSubtypeOverride(serviceStateMonitor)

    override fun getTelephonyTypeOverride(networkInfo: NetworkInfo): Maybe<Int> {
        if (networkInfo.type != ConnectivityManager.TYPE_MOBILE) {
            return Maybe.empty()
        }
        // Without an active subscription id the result is empty, and the service state fallback is
        // not consulted.
        val subId = ActiveSubscriptionIdProvider.getActiveSubscriptionId() ?: return Maybe.empty()
        // A subscription with no display info recorded gives null here and falls through to the
        // service state.
        val displayInfo = telephonyDisplayInfoMonitor.getDisplayInfo(subId)?.telephonyDisplayInfo
        // Example: OVERRIDE_NETWORK_TYPE_NR_NSA returns NETWORK_TYPE_NR even while NetworkInfo
        // reports LTE; a value outside the set, such as LTE_CA, falls through.
        if (displayInfo != null && displayInfo.overrideNetworkType in NR_DISPLAY_TYPES) {
            return Maybe.of(TelephonyManager.NETWORK_TYPE_NR)
        }
        return serviceStateOverride.getTelephonyTypeOverride(networkInfo)
    }

    private companion object {
        val NR_DISPLAY_TYPES = setOf(
            TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA,
            TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE,
            TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED
        )
    }
}
