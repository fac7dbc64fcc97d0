package com.dranenor.speedtest.vpn

/**
 * A failure of the account/VPN user layer.
 */
open class VpnException(message: String) : Exception(message)
