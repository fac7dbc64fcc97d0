/*
 * Checks that AnalyticsTrackerConnectionChangeListener, registered on a ConnectivityListeners set,
 * keeps EventLogger connection attributes current on each notifyChange. A recording O2EventLogger
 * mirrors attribute sets and removals into a map, so each assertion sees the whole attribute state
 * after a change. The monitor passed to the coordinator never emits, so only the explicit
 * notifyChange calls drive the listener.
 */
package com.dranenor.mobile4.app.analytics

import com.dranenor.speedtest.app.net.ConnectedNetwork
import com.dranenor.speedtest.app.net.ConnectionState
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator
import com.dranenor.speedtest.app.net.ConnectivityMonitor
import com.dranenor.speedtest.app.net.Transport
import com.dranenor.speedtest.app.net.UnknownIdentifier
import com.dranenor.tools.logging.EventLogger
import com.dranenor.tools.logging.O2EventLogger
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The connection attributes kept current from the coordinator's connectivity changes.
 */
class AnalyticsTrackerConnectionChangeListenerTest {

    /**
     * Only transport and the VPN flag vary; the other arguments are the same for every network
     * built here.
     */
    private fun network(transport: Transport, vpn: Boolean = false) =
        ConnectedNetwork.create(transport, 0, false, vpn, true, UnknownIdentifier()) as ConnectedNetwork

    @Test
    fun underlyingTransportAndVpnUseAreTrackedOnEachChange() {
        val attributes = mutableMapOf<String, String?>()
        // Attribute removals delete map entries, so a removed attribute disappears from the
        // compared map instead of becoming null.
        EventLogger.addEventLogger(object : O2EventLogger {
            override fun getName(): String = "recording"
            override fun setUserId(userId: String?) = Unit
            override fun setAttribute(attrName: String, attrValue: String?) {
                attributes[attrName] = attrValue
            }
            override fun removeAttribute(attrName: String) {
                attributes.remove(attrName)
            }
            override fun addEvent(eventName: String, attrs: Map<String, Any?>) = Unit
        })
        val listeners = ConnectivityChangeCoordinator.ConnectivityListeners()
        val listener = AnalyticsTrackerConnectionChangeListener(
            ConnectivityChangeCoordinator.of(object : ConnectivityMonitor {
                override fun getConnectionState(): io.reactivex.Observable<ConnectionState> = io.reactivex.Observable.never()
                override fun initialize() = Unit
            })
        )
        listeners.addListener(listener)
        val wifi = network(Transport.TRANSPORT_WIFI)
        val vpn = network(Transport.TRANSPORT_VPN, vpn = true)

        // Only the first slot is filled, with Wi-Fi, and the connection type becomes "wifi" with
        // no VPN attribute yet.
        listeners.notifyChange(com.dranenor.speedtest.app.net.ConnectivityChange.create(wifi, null, null, null))
        assertEquals(mapOf(CONNECTION_TYPE to "wifi"), attributes)

        // Only the VPN came up: the connection type stays, VPN use is set.
        listeners.notifyChange(com.dranenor.speedtest.app.net.ConnectivityChange.create(wifi, vpn, wifi, null))
        assertEquals(mapOf(CONNECTION_TYPE to "wifi", VPN_USE_DETECTED to "true"), attributes)

        // With the first slot empty the type becomes "none", and VPN use turns "false" even though
        // the VPN network sits in the last slot.
        listeners.notifyChange(com.dranenor.speedtest.app.net.ConnectivityChange.create(null, null, wifi, vpn))
        assertEquals(mapOf(CONNECTION_TYPE to "none", VPN_USE_DETECTED to "false"), attributes)
    }
}
