/*
 * Drives IspManagerImpl with a connectivity coordinator that only records listeners and a
 * configuration handler that delivers on the caller's thread. Starting the manager registers one
 * listener. A provider name delivered by the configuration then becomes the current name, keeps
 * its source number and is published as a connection event. Stopping empties the name, unregisters
 * the listener and publishes a non-connection event. The event observer is subscribed before
 * start, so both events are captured.
 */
package com.dranenor.mobile4.app.data.network

import com.dranenor.framework.IHandler
import com.dranenor.speedtest.app.AppConfigurationHandler
import com.dranenor.speedtest.app.net.ConnectedNetwork
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The provider (ISP) name the config names, followed through the provider state machine.
 */
class IspManagerImplTest {

    /**
     * Keeps registered listeners in a list so the test can count them. It reports neither a
     * current network nor a VPN network.
     */
    private class Coordinator : ConnectivityChangeCoordinator {
        val listeners = mutableListOf<ConnectivityChangeCoordinator.ConnectivityChangeListener>()
        override fun initialize() {}
        override fun addListener(listener: ConnectivityChangeCoordinator.ConnectivityChangeListener) { listeners += listener }
        override fun removeListener(listener: ConnectivityChangeCoordinator.ConnectivityChangeListener) { listeners -= listener }
        override fun getCurrentNetwork(): ConnectedNetwork? = null
        override fun getCurrentVpnNetwork(): ConnectedNetwork? = null
    }

    /**
     * Runs posted and delayed work immediately on the caller's thread, so the configuration
     * delivery below takes effect before the next assertion.
     */
    private val direct = object : IHandler {
        override fun post(r: Runnable) = r.run()
        override fun postDelayed(r: Runnable, delayMillis: Long): Boolean { r.run(); return true }
        override fun removeCallbacks(r: Runnable) = Unit
    }

    @Test
    fun theConfiguredProviderIsPublishedWhileStartedAndDroppedOnStop() {
        val coordinator = Coordinator()
        val config = AppConfigurationHandler(direct).apply { setRequestIdToHonor(1) }
        val manager = IspManagerImpl(coordinator, config)
        val events = manager.stateChangeObservable.test()

        manager.start()
        // Exactly one listener is registered by the time start() returns.
        assertEquals(1, coordinator.listeners.size)
        // Delivered with the id honored above. The second element of the pair is what ispInfo()
        // later reports as the name's source.
        config.onProviderNameConfiguration(kotlin.Pair("Acme Fiber", 9), 1)

        assertEquals("Acme Fiber", manager.ispName)
        assertEquals(9, manager.ispInfo().ispNameSource)
        // One event so far: the name delivery, published as a connection that carries the new
        // name.
        events.assertValueCount(1)
        assertTrue(events.values()[0].isConnection)
        assertEquals("Acme Fiber", events.values()[0].newIspName)

        manager.stop()
        // After stop the name reads as an empty string, not null.
        assertEquals("", manager.ispName)
        assertTrue(coordinator.listeners.isEmpty())
        events.assertValueCount(2)
        assertTrue(!events.values()[1].isConnection)
    }
}
