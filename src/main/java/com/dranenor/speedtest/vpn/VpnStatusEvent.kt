/*
 * Immutable event pairing a StUserAccess value with a VPN connection info string.
 */
package com.dranenor.speedtest.vpn

data class VpnStatusEvent(val userAccess: StUserAccess, val vpnConnectionInfo: String)
