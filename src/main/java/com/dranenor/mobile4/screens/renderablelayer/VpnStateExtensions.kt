package com.dranenor.mobile4.screens.renderablelayer

import com.dranenor.mobile4.screens.main.RSVpn
import com.dranenor.speedtest.vpn.VpnConnected
import com.dranenor.speedtest.vpn.VpnState

/**
 * A copy of the given VPN state with its connection flag taken from this connection state: only
 * VpnConnected counts as connected, and its server's city is the endpoint. The paid and disclaimer flags are kept.
 */
fun VpnState.update(vpn: RSVpn): RSVpn = vpn.duplicate().also {
    it.setIsConnected(this is VpnConnected)
    it.endpoint = (this as? VpnConnected)?.server?.city
}
