package com.dranenor.mobile4.app.support

import com.dranenor.speedtest.vpn.VpnConnectionManager

/**
 * Starts the support SDK once the VPN connection state allows it.
 */
interface ZendeskInitializationManager {
    fun initialize(vpnConnectionManager: VpnConnectionManager)
}
