/*
 * Checks how ConfigRefetchSentinelImpl gates configuration fetches, using hand-written fakes. The
 * fake ConfigurationProvider only counts onAbleToReconfigure calls, the connectivity coordinator
 * reports no network, and the visibility detector returns a Completable chosen by the test.
 * complete() acts as an app that is already visible, and never() as one that never becomes
 * visible. The tests cover the first fetch on visibility, the background-service path that a
 * running test blocks, and getting the registered provider back.
 */
package com.dranenor.mobile4.app

import com.dranenor.app.AppVisibilityDetector
import com.dranenor.error.SpeedTestError
import com.dranenor.speedtest.app.net.ConnectedNetwork
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator
import com.dranenor.speedtestengine.ConfigurationProvider
import com.dranenor.speedtestengine.EngineState
import com.dranenor.speedtestengine.config.SpeedTestConfig
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * When the config refetch sentinel lets the configuration provider fetch again.
 */
class ConfigRefetchSentinelTest {

    /**
     * Only onAbleToReconfigure has an effect; the other members return null, false or nothing, so
     * retrievals counts exactly the sentinel's go-ahead signals.
     */
    private class CountingProvider : ConfigurationProvider {
        var retrievals = 0
        override fun getConfig(): SpeedTestConfig? = null
        override fun isConfigLoaded() = false
        override fun retrieveIfNeeded() {}
        override fun onAbleToReconfigure() { retrievals++ }
        override fun requestConfig(listener: EngineState.EngineListener) {}
        override fun addOrNotifyListener(listener: EngineState.EngineListener, allowCellular: Boolean) = false
        override fun addCallback(callback: EngineState.EngineCallback) {}
    }

    /**
     * Both network getters return null and added listeners are ignored, so no connectivity change
     * ever reaches the sentinel.
     */
    private class Offline : ConnectivityChangeCoordinator {
        override fun initialize() {}
        override fun addListener(listener: ConnectivityChangeCoordinator.ConnectivityChangeListener) {}
        override fun removeListener(listener: ConnectivityChangeCoordinator.ConnectivityChangeListener) {}
        override fun getCurrentNetwork(): ConnectedNetwork? = null
        override fun getCurrentVpnNetwork(): ConnectedNetwork? = null
    }

    /**
     * onAppVisible returns the same given Completable on every call.
     */
    private class Visible(private val visible: Completable) : AppVisibilityDetector {
        override fun initialize() {}
        override fun onAppVisible() = visible
    }

    @Test
    fun firstVisibilityTriggersTheInitialFetchWithoutTheCriteria() {
        val provider = CountingProvider()
        val sentinel = ConfigRefetchSentinelImpl(Offline(), Visible(Completable.complete()))
        sentinel.setReconfigurationAllowedListener(provider)

        // Because visibility is already complete, the provider is expected to be signalled before
        // this call returns, giving one retrieval.
        sentinel.fetchInitialConfig()

        assertTrue(sentinel.hasTriggeredInitialConfig())
        assertEquals(1, provider.retrievals)
        // Offline and in the background: the foreground path stays closed afterwards.
        assertFalse(sentinel.configFetchAllowed())
    }

    @Test
    fun aRunningTestHoldsBackTheBackgroundServiceFetchUntilItEnds() {
        val sentinel = ConfigRefetchSentinelImpl(Offline(), Visible(Completable.never()))
        // A running background connect service is enough to allow a fetch, even while offline and
        // hidden.
        sentinel.onBGConnectServiceStateChange(true)
        assertTrue(sentinel.configFetchAllowed())

        // onPhaseCount marks a test in progress, which closes the path.
        sentinel.onPhaseCount(1)
        assertFalse(sentinel.configFetchAllowed())

        // Any test error ends the hold, including SpeedTestError.NONE.
        sentinel.onTestError(SpeedTestError.NONE)
        assertTrue(sentinel.configFetchAllowed())

        // Once the service stops, the path is closed again.
        sentinel.onBGConnectServiceStateChange(false)
        assertFalse(sentinel.configFetchAllowed())
    }

    @Test
    fun swappingTheListenerHandsBackThePreviousOne() {
        val first = CountingProvider()
        // never() means the app never becomes visible in this test.
        val sentinel = ConfigRefetchSentinelImpl(Offline(), Visible(Completable.never()))
        sentinel.setReconfigurationAllowedListener(first)

        // remove returns the listener it detached. CountingProvider does not override equals, so
        // assertEquals here compares identity.
        assertEquals(first, sentinel.removeReconfigurationAllowedListener())
        sentinel.fetchInitialConfig()
        assertEquals(0, first.retrievals)
    }
}
