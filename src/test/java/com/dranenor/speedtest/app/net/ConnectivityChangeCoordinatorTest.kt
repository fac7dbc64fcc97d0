/*
 * Builds the connectivity stack the way the app's factory does for a chosen API level, then checks
 * what ConnectivityChangeCoordinator reports as callbacks fire on Robolectric's
 * ConnectivityManager shadow. coordinatorFor assembles the monitor from override, telephony and
 * permission parts and attaches the coordinator and a recording listener before the monitor is
 * initialized. network registers a shadow network with a NetworkInfo and returns capabilities
 * holding the internet capability and the given transports. Each case invokes every registered
 * network callback by hand, then idles the main looper so queued work has run. Only then does it
 * assert on the coordinator's network slots and the last recorded change.
 */
package com.dranenor.speedtest.app.net

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtest.app.net.override.CombinedOverride
import com.dranenor.speedtest.app.net.override.OverrideDispatcher
import com.dranenor.speedtest.app.net.override.OverrideDispatcher5G
import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl
import com.dranenor.speedtest.app.telephony.ActiveCellNetworkChange
import com.dranenor.speedtest.app.telephony.CombinedActiveCellNetworkChangeMonitor
import com.dranenor.telephony.ServiceStateMonitor
import com.dranenor.telephony.TelephonyDisplayInfoMonitor
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectivityChangeCoordinatorTest {

    private lateinit var context: Application
    private lateinit var connectivityManager: ConnectivityManager
    /**
     * Every change the listener receives, in order; cases read last() to see the effect of the
     * latest callback.
     */
    private val changes = mutableListOf<ConnectivityChange>()

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /** The monitor the graph's factory picks for the given API level, behind the coordinator. */
    private fun coordinatorFor(sdk: Int): Pair<ConnectivityMonitor, ConnectivityChangeCoordinator> {
        // A cell change stream that never emits, so in these cases the connectivity callbacks and
        // the override are what move the coordinator.
        val cellChanges = object : CombinedActiveCellNetworkChangeMonitor {
            override fun activeCellNetworkChangeObservable(): Observable<ActiveCellNetworkChange> = Observable.never()
            override fun initialize(connectivityMonitor: ConnectivityMonitor) {}
        }
        val permissions = PermissionsManagerImpl(context).apply { initialize() }
        // The same CombinedOverride instance goes both to the connected-network factory and to the
        // monitor.
        val override = CombinedOverride()
        val monitor = ConnectivityMonitorFactory.createForSdk(
            context,
            OverrideDispatcher5G(context),
            ConnectedNetworkFactoryImpl(context, override),
            ServiceStateMonitor(context, cellChanges),
            TelephonyDisplayInfoMonitor(context, permissions, permissions),
            override,
            sdk
        )
        // The coordinator and its listener are in place before monitor.initialize, so nothing the
        // monitor emits while initializing is missed. Idling the main looper afterwards flushes
        // whatever it posted.
        val coordinator = ConnectivityChangeCoordinator.of(monitor)
        coordinator.initialize()
        coordinator.addListener { changes.add(it) }
        monitor.initialize()
        ShadowLooper.idleMainLooper()
        return monitor to coordinator
    }

    /**
     * legacyType and subtype go into the NetworkInfo that the shadow manager returns for this
     * network. The transports go only onto the returned capabilities, which this helper does not
     * register with the manager.
     */
    private fun network(id: Int, legacyType: Int, subtype: Int, vararg transports: Int): Pair<Network, NetworkCapabilities> {
        val network = ShadowNetwork.newInstance(id)
        val info = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, legacyType, subtype, true, NetworkInfo.State.CONNECTED
        )
        shadowOf(connectivityManager).addNetwork(network, info)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        transports.forEach { shadowOf(capabilities).addTransportType(it) }
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        return network to capabilities
    }

    /**
     * The callbacks the monitor registered with the shadow manager; cases call every one of them
     * in place of the system.
     */
    private fun defaultCallbacks() = shadowOf(connectivityManager).networkCallbacks

    @Test
    fun coordinatorReportsDefaultNetworkAndVpnFromTheConnectivityCallback() {
        // API 28 picks ConnectivityMonitorV24, as the factory case at the end shows.
        val (_, coordinator) = coordinatorFor(28)
        val (cell, cellCaps) = network(11, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, NetworkCapabilities.TRANSPORT_CELLULAR)
        val (vpn, vpnCaps) = network(12, ConnectivityManager.TYPE_VPN, 0, NetworkCapabilities.TRANSPORT_VPN)

        defaultCallbacks().forEach { it.onCapabilitiesChanged(cell, cellCaps) }
        ShadowLooper.idleMainLooper()
        val current = coordinator.currentNetwork!!
        assertEquals(Transport.TRANSPORT_CELLULAR, current.transport())
        assertEquals(TelephonyManager.NETWORK_TYPE_LTE, current.networkSubType())
        // network() adds no not-metered capability, and the cellular network comes out metered.
        assertTrue(current.isMetered)
        assertTrue(changes.last().isUnderlyingConnection())

        // The VPN fills its own slot, and currentNetwork stays the cellular network. The change is
        // flagged as a VPN change and not as an underlying one.
        defaultCallbacks().forEach { it.onCapabilitiesChanged(vpn, vpnCaps) }
        ShadowLooper.idleMainLooper()
        assertEquals(Transport.TRANSPORT_VPN, coordinator.currentVpnNetwork!!.transport())
        assertEquals(current, coordinator.currentNetwork)
        assertTrue(changes.last().vpnNetworkChanged())
        assertFalse(changes.last().underlyingNetworkChanged())

        // Losing the underlying network clears only its slot.
        defaultCallbacks().forEach { it.onLost(cell) }
        ShadowLooper.idleMainLooper()
        assertNull(coordinator.currentNetwork)
        assertTrue(changes.last().isUnderlyingDisconnection())
        assertEquals(Transport.TRANSPORT_VPN, coordinator.currentVpnNetwork!!.transport())
    }

    @Test
    fun overrideForcesNrOnCellularAndClearingItRestoresTheNetworksOwnSubtype() {
        val (_, coordinator) = coordinatorFor(28)
        val (cell, cellCaps) = network(21, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, NetworkCapabilities.TRANSPORT_CELLULAR)
        // The shadow manager is also told to treat this network as the active one, with its
        // capabilities and info. Direct queries to the manager then return it too, not just the
        // callback.
        shadowOf(connectivityManager).setDefaultNetworkActive(true)
        shadowOf(connectivityManager).setNetworkCapabilities(cell, cellCaps)
        shadowOf(connectivityManager).setActiveNetworkInfo(connectivityManager.getNetworkInfo(cell))
        defaultCallbacks().forEach { it.onCapabilitiesChanged(cell, cellCaps) }
        ShadowLooper.idleMainLooper()

        // A new dispatcher on the same context sends the override, and it still reaches the
        // monitor without using the instance handed to the factory.
        OverrideDispatcher5G(context).sendOverride(TelephonyManager.NETWORK_TYPE_NR)
        ShadowLooper.idleMainLooper()
        // The NetworkInfo's own subtype is LTE; with the NR override active, the coordinator
        // reports NR and counts this as an underlying-network change.
        assertEquals(TelephonyManager.NETWORK_TYPE_NR, coordinator.currentNetwork!!.networkSubType())
        assertTrue(changes.last().underlyingNetworkChanged())

        // OVERRIDE_NONE clears the override, and the subtype falls back to LTE from the
        // NetworkInfo.
        OverrideDispatcher5G(context).sendOverride(OverrideDispatcher.OVERRIDE_NONE)
        ShadowLooper.idleMainLooper()
        assertEquals(TelephonyManager.NETWORK_TYPE_LTE, coordinator.currentNetwork!!.networkSubType())
    }

    @Test
    fun factoryPicksTheMonitorGenerationByApiLevel() {
        // Each level lands on the highest generation number not above it: 28 on V24, 30 on V29, 33
        // on V31.
        assertEquals(ConnectivityMonitorV24::class.java, coordinatorFor(28).first.javaClass)
        assertEquals(ConnectivityMonitorV29::class.java, coordinatorFor(30).first.javaClass)
        assertEquals(ConnectivityMonitorV31::class.java, coordinatorFor(33).first.javaClass)
    }
}
