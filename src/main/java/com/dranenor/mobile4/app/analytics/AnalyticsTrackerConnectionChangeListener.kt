package com.dranenor.mobile4.app.analytics

import com.dranenor.speedtest.app.net.ConnectivityChange
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator
import com.dranenor.speedtest.app.net.NetworkState
import com.dranenor.tools.logging.EventLogger

/**
 * Keeps the analytics attributes of the device's connection current: on each connectivity change
 * the coordinator reports, the underlying network's transport ([CONNECTION_TYPE]: "wifi",
 * "cellular", ..., "none" when disconnected) and whether a VPN is up ([VPN_USE_DETECTED]). The
 * start-up queue adds it to [coordinator]'s listeners.
 */
class AnalyticsTrackerConnectionChangeListener(
    private val coordinator: ConnectivityChangeCoordinator
) : ConnectivityChangeCoordinator.ConnectivityChangeListener {

    override fun onConnectivityChange(connectivityChange: ConnectivityChange) {
        if (connectivityChange.hasUnderlyingChanged()) {
            EventLogger.logAttribute(CONNECTION_TYPE, connectionTypeOf(connectivityChange.underlying))
        }
        if (connectivityChange.hasVpnChanged()) {
            EventLogger.logAttribute(VPN_USE_DETECTED, connectivityChange.hasVpn().toString())
        }
    }

    private fun connectionTypeOf(network: NetworkState?): String =
        network?.transport?.name?.removePrefix("TRANSPORT_")?.lowercase() ?: "none"
}
