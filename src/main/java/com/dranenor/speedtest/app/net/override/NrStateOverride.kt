/*
 * Derives the data network type from the active subscription's service state.
 * getTelephonyTypeOverride resolves the subscription id, asks ServiceStateMonitor for that
 * subscription's state and walks its registration infos. The first non-null info with data service
 * decides the result: NR when its technology is LTE and matchesNrState holds, otherwise the
 * technology itself when known. matchesNrState prefers the numeric NR state and only falls back to
 * searching the info's text form when that is null. The result is empty for non-mobile networks, a
 * missing subscription, state or list, or when no info qualifies.
 */
package com.dranenor.speedtest.app.net.override

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.NetworkRegistrationInfo
import android.telephony.TelephonyManager
import com.dranenor.androidcompat.ActiveSubscriptionIdProvider
import com.dranenor.androidcompat.NetworkRegistrationInfoCompat
import com.dranenor.androidcompat.getNetworkRegistrationInfoList
import com.dranenor.framework.ClassMarker
import com.dranenor.framework.Maybe
import com.dranenor.telephony.ServiceStateMonitor

/**
 * Checks the network registration infos of the active subscription for data service;
 * reports NR when an LTE registration has NR connected, else the registration's
 * access network technology.
 */
@ClassMarker
open class ServiceStateCellSubtypeOverride(
        private val serviceStateMonitor: ServiceStateMonitor
) : TelephonyNetworkTypeOverride {
    override fun getTelephonyTypeOverride(networkInfo: NetworkInfo): Maybe<Int> {
        if (networkInfo.type != ConnectivityManager.TYPE_MOBILE) {
            return Maybe.empty()
        }
        val subId = ActiveSubscriptionIdProvider.getActiveSubscriptionId()
        if (subId != null) {
            val ss = serviceStateMonitor.getServiceState(subId)
            ss?.let {
                it.serviceState.let { state ->
                    val nris = state.getNetworkRegistrationInfoList()
                            ?: return Maybe.empty()
                    with(NetworkRegistrationInfoCompat) {
                        for (nri in nris) {
                            // Null entries and entries without data service are skipped. An entry
                            // whose technology is null and that does not match NR is passed over,
                            // and the loop goes on to the next entry.
                            if (nri != null && isDataServiceAvailable(nri)) {
                                val tech = getAccessNetworkTechnology(nri)
                                val nrState = getNrState(nri)
                                if (tech == TelephonyManager.NETWORK_TYPE_LTE &&
                                        matchesNrState(nrState) { nri.toString() }) {
                                    return Maybe.of(TelephonyManager.NETWORK_TYPE_NR)
                                } else if (tech != null) {
                                    return Maybe.of(tech)
                                }
                            }
                        }
                    }
                }
            }
            return Maybe.empty()
        }
        return Maybe.empty()
    }

    /**
     * Falls back to true when isRegistered gives no value.
     */
    open fun isNrCandidate(nri: Any): Boolean =
            with(NetworkRegistrationInfoCompat) { isRegistered(nri).valueOrElse(true) ?: true }

    companion object {
        val NR_STATE_CONNECTED = NetworkRegistrationInfo.NR_STATE_CONNECTED

        /**
         * Text searched in the registration info's string form when the numeric NR state is
         * unavailable.
         */
        const val NR_CONNECTED_MARKER = "nrState=CONNECTED"

        fun matchesNrState(
                nrState: Int?,
                nriString: () -> String
        ) =
                if (nrState != null) {
                    nrState == NR_STATE_CONNECTED
                } else {
                    containsNrConnected(nriString())
                }

        fun containsNrConnected(
                toString: String
        ) = toString.contains(NR_CONNECTED_MARKER)
    }
}
