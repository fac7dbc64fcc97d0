/*
 * Applies a VpnConnected event to an empty RSVpn and expects the server's city as the endpoint. It
 * then applies a VpnDisconnected event to that result and expects it disconnected with no
 * endpoint.
 */
package com.dranenor.mobile4.screens.renderablelayer

import com.dranenor.mobile4.screens.main.RSVpn
import com.dranenor.speedtest.vpn.VpnConnected
import com.dranenor.speedtest.vpn.VpnDisconnected
import com.dranenor.speedtest.vpn.VpnServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** The speed-test tab's host display shows the connected VPN server's city as the endpoint. */
class VpnStateExtensionsTest {

    @Test
    fun connectedServerCityIsTheEndpointUntilDisconnected() {
        val connected = VpnConnected(VpnServer("NO", "Oslo")).update(RSVpn())
        assertEquals("Oslo", connected.endpoint)

        // Applied to the connected state, so the assertions show that values already set get
        // cleared.
        val disconnected = VpnDisconnected(false, null).update(connected)
        assertFalse(disconnected.isConnected)
        assertNull(disconnected.endpoint)
    }
}
