/*
 * Keeps a cached view of the VPN connection so that callers can query it synchronously. initialize
 * subscribes to the connection state stream and the local country code stream. Each combined
 * emission rewrites three fields inside one block locked on this object. The getters take the same
 * lock, so they never see a half-applied update. Until initialize has run and both streams have
 * emitted once, the getters return false and null.
 */
package com.dranenor.speedtest.vpn.reporting.data

import com.dranenor.speedtest.vpn.VpnConnected
import com.dranenor.speedtest.vpn.VpnConnecting
import com.dranenor.speedtest.vpn.VpnConnectionManager
import com.dranenor.speedtest.vpn.VpnDisconnected
import com.dranenor.speedtest.vpn.VpnDisconnecting
import com.dranenor.speedtest.vpn.VpnState
import com.dranenor.speedtestengine.reporting.SpeedtestVpnStatusProvider

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class SpeedtestVpnStatusProviderImpl(private val vpnConnectionManager: VpnConnectionManager) :
        SpeedtestVpnStatusProvider {

    private var isSpeedtestVpn = false
    private var speedtestVpnLocalCountryCode: String? = null
    private var speedtestVpnCity: String? = null

    override fun initialize() {
        // combineLatest fires again whenever either stream emits, once both have produced a value,
        // so a new country code while connected also refreshes the stored code.
        Observable
                .combineLatest(
                        vpnConnectionManager.observe(),
                        vpnConnectionManager.observeLocalCountryCode(),
                        BiFunction<VpnState, String, Unit> { vpnState, localCountryCode ->
                            synchronized(this) {
                                // Only the connected state sets the flag and country code. For
                                // example, VpnConnected with local code "DE" stores true and "DE".
                                when (vpnState) {
                                    is VpnConnecting -> {
                                        isSpeedtestVpn = false
                                        speedtestVpnLocalCountryCode = null
                                        speedtestVpnCity = null
                                    }
                                    is VpnConnected -> {
                                        isSpeedtestVpn = true
                                        speedtestVpnLocalCountryCode = localCountryCode
                                        speedtestVpnCity = vpnState.server.city
                                    }
                                    is VpnDisconnecting -> {
                                        isSpeedtestVpn = false
                                        speedtestVpnLocalCountryCode = null
                                        // While disconnecting, the server's city is kept if the
                                        // state still has a server, but the flag and country code
                                        // are already cleared.
                                        speedtestVpnCity = vpnState.server?.city
                                    }
                                    is VpnDisconnected -> {
                                        isSpeedtestVpn = false
                                        speedtestVpnLocalCountryCode = null
                                        speedtestVpnCity = null
                                    }
                                }
                            }
                        }).subscribe()
    }

    @Synchronized
    override fun isSpeedtestVpn(): Boolean {
        return isSpeedtestVpn
    }

    @Synchronized
    override fun getSpeedtestVpnLocalCountryCode(): String? {
        return speedtestVpnLocalCountryCode
    }

    @Synchronized
    override fun getSpeedtestVpnCity(): String? {
        return speedtestVpnCity
    }
}
