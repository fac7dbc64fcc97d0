package com.dranenor.speedtest.purchase

/** The VPN premium product's price could not be had from the store (the VPN screen shows no price then). */
class VpnGetPriceUnavailableException(message: String? = null) : Exception(message)
