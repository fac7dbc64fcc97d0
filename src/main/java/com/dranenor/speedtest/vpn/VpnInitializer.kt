package com.dranenor.speedtest.vpn

/** Starts the VPN connection layer; run once from the start-up queue. */
fun interface VpnInitializer {
    fun initialize()
}
