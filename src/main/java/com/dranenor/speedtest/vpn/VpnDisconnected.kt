/*
 * Immutable VPN state holding a never-connected flag and an optional exception.
 */
package com.dranenor.speedtest.vpn

data class VpnDisconnected(val neverConnected: Boolean, val error: Exception?) : VpnState()
