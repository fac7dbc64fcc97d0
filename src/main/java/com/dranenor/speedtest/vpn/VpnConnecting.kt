package com.dranenor.speedtest.vpn

/**
 * One state covers every attempt; the flag marks only the first.
 */
data class VpnConnecting(
    // Whether this is the first attempt since vpn was initialized
    val neverConnected: Boolean
) : VpnState()
