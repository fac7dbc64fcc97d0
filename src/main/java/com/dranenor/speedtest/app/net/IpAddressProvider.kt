package com.dranenor.speedtest.app.net

/** The device's local IP addresses on the active network, as one text ("v4, v6"), or null. */
internal interface IpAddressProvider {
    fun getLocalAddress(): String?
}
