package com.dranenor.speedtest.vpn

import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator
import com.dranenor.tools.logging.O2EventLog

/**
 * The VPN connection status as analytics sees it: whether the device's current network is a VPN
 * and whether the app's VPN is connected (UpdateConnectionStatusObserver hands both in, from the
 * coordinator's current network and the connection manager's answer). Each update sets the two
 * attributes; a status that differs from the last one sent is also sent as an event.
 */
open class VpnConnectionStatusMetrics(
    private val vpnConnectionManager: VpnConnectionManager,
    private val connectivityChangeCoordinator: ConnectivityChangeCoordinator,
) {
    private var lastSent: Pair<Boolean, Boolean>? = null

    @Synchronized
    open fun updateAndSendVpnConnectionMetrics(isVpn: Boolean, isConnected: Boolean) {
        O2EventLog.addAttr(ATTR_NETWORK_IS_VPN, isVpn)
        O2EventLog.addAttr(ATTR_VPN_CONNECTED, isConnected)
        val status = isVpn to isConnected
        if (status != lastSent) {
            lastSent = status
            O2EventLog.addEvent(
                EVENT_CONNECTION_STATUS,
                mapOf(ATTR_NETWORK_IS_VPN to isVpn, ATTR_VPN_CONNECTED to isConnected)
            )
        }
    }

    private companion object {
        const val EVENT_CONNECTION_STATUS = "vpnConnectionStatus"
        const val ATTR_NETWORK_IS_VPN = "networkIsVpn"
        const val ATTR_VPN_CONNECTED = "vpnIsConnected"
    }
}
