package com.dranenor.speedtestengine.reporting

/**
 * The state of the app's own VPN as reports carry it: whether it is connected, and the local
 * country code and city of the server it goes through (null while it is not connected).
 */
interface SpeedtestVpnStatusProvider {
    fun initialize()

    fun isSpeedtestVpn(): Boolean

    fun getSpeedtestVpnLocalCountryCode(): String?

    fun getSpeedtestVpnCity(): String?
}
