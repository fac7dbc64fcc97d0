/*
 * Checks how the status provider turns the VPN connection manager's state stream into a VPN flag,
 * a local country code and a city for speed-test reports. A plain manager yields no VPN and null
 * values. A stub manager backed by a BehaviorSubject lets the test push states after initialize
 * and read the provider after each one.
 */
package com.dranenor.speedtest.vpn

import com.dranenor.speedtest.vpn.reporting.data.SpeedtestVpnStatusProviderImpl
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The VPN status that speed-test reports carry, from the VPN connection manager's states. */
class SpeedtestVpnStatusProviderTest {

    @Test
    fun theAppsConnectionManagerReportsNoVpn() {
        // The plain connection manager reports disconnected, so the provider reports no VPN and
        // both values are null.
        val provider = SpeedtestVpnStatusProviderImpl(VpnConnectionManager())
        provider.initialize()

        assertFalse(provider.isSpeedtestVpn())
        assertNull(provider.getSpeedtestVpnLocalCountryCode())
        assertNull(provider.getSpeedtestVpnCity())
    }

    @Test
    fun connectedRecordsCountryAndCityAndTeardownKeepsOnlyTheCity() {
        val states = BehaviorSubject.create<VpnState>()
        val manager = object : VpnConnectionManager() {
            override fun observe(): Observable<VpnState> = states
            // The local country code here is SE, distinct from the server's country NL, so the
            // test can tell which source the provider reads.
            override fun observeLocalCountryCode(): Observable<String> = Observable.just("SE")
        }
        val provider = SpeedtestVpnStatusProviderImpl(manager)
        provider.initialize()

        // Connected: the VPN flag is on, the local country SE comes from the manager, and the city
        // comes from the server.
        states.onNext(VpnConnected(VpnServer("NL", "Amsterdam")))
        assertTrue(provider.isSpeedtestVpn())
        assertEquals("SE", provider.getSpeedtestVpnLocalCountryCode())
        assertEquals("Amsterdam", provider.getSpeedtestVpnCity())

        // Disconnecting already counts as no VPN and clears the country, but the city stays.
        states.onNext(VpnDisconnecting(VpnServer("NL", "Amsterdam")))
        assertFalse(provider.isSpeedtestVpn())
        assertNull(provider.getSpeedtestVpnLocalCountryCode())
        assertEquals("Amsterdam", provider.getSpeedtestVpnCity())
    }
}
