/*
 * Wires NetworkStatusConfigManagerImpl and NetworkStatusPolicyImpl to a configuration handler, an
 * engine-state stream and a status check that records its calls. The tests then play configuration
 * updates and engine callbacks in a fixed order. The first test checks that the enable switch and
 * probe settings delivered through AppConfigurationHandler reach the config manager. The second
 * checks the sequence of start and stop calls the policy makes. Engine callbacks are driven
 * through the listener the speed-test handler captures, and io work runs on the calling thread, so
 * every effect is in place by the next statement.
 */
package com.dranenor.mobile4.app.data.networkstatus

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dranenor.framework.IHandler
import com.dranenor.mobile4.app.data.SpeedTestHandlerListenerRxImpl
import com.dranenor.networkstatus.business.StatusCheckTerminationCause
import com.dranenor.networkstatus.main.NetworkStatusUiState
import com.dranenor.networkstatus.main.NetworkStatusManager
import com.dranenor.speedtest.app.AppConfigurationHandler
import com.dranenor.speedtest.app.net.ConnectionState
import com.dranenor.speedtest.app.net.ConnectivityMonitor
import com.dranenor.speedtestengine.ServerSource
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.StaticSettingsDb
import com.dranenor.speedtestengine.config.SpeedTestConfig
import com.dranenor.speedtestengine.settings.O2Settings
import io.reactivex.Observable
import javax.inject.Provider
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The network status check as the graph wires it: the remote config switches it on and gives its
 * probes, and the policy starts the check while the engine is idle and stops it when a test starts,
 * when it is switched off, or when the screen goes away.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkStatusPolicyTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Runs posted and delayed work at once on the caller's thread, so configuration updates reach
     * their subscribers before the next line.
     */
    private val direct = object : IHandler {
        override fun post(r: Runnable) = r.run()
        override fun postDelayed(r: Runnable, delayMillis: Long): Boolean { r.run(); return true }
        override fun removeCallbacks(r: Runnable) = Unit
    }
    /**
     * Filled in when SpeedTestHandlerListenerRxImpl registers itself. The tests call the engine
     * callbacks on it directly.
     */
    private var engine: ServerSource? = null
    /**
     * Every constructor argument is null, and only addListener is overridden, to capture the
     * registered listener.
     */
    private val handler = object : SpeedTestHandler(null, null, null, null, null, null, null, null, null, null, null) {
        override fun addListener(listener: ServerSource) { engine = listener }
    }
    /**
     * Each start or stop call in order, with each stop tagged by its termination cause.
     */
    private val calls = mutableListOf<String>()
    private val statusCheck = object : NetworkStatusManager {
        override fun observeViewState(): Flow<NetworkStatusUiState> = emptyFlow()
        override fun start() { calls += "start" }
        override fun stop(reason: StatusCheckTerminationCause) { calls += "stop $reason" }
    }
    /**
     * Emits one empty connection state and nothing after it.
     */
    private val noNetwork = object : ConnectivityMonitor {
        override fun getConnectionState(): Observable<ConnectionState> = Observable.just(ConnectionState.empty())
        override fun initialize() = Unit
    }

    @Before
    fun setUp() {
        // Set before any settings object is created. The fresh config manager at the end of the
        // first test reads the switch back through this storage.
        StaticSettingsDb.setContext(app)
        // Work scheduled on the io scheduler runs on the calling thread, so streams settle before
        // the assertions. tearDown restores the normal schedulers for other tests.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * The default engine config with only the network-status switch changed, delivered as a
     * configuration update.
     */
    private fun settings(enabled: Boolean) = O2Settings(Provider<SpeedTestConfig> { SpeedTestConfig.createDefault() }).apply {
        setNetworkStatusEnabled(enabled)
    }

    @Test
    fun theRemoteSwitchAndProbesReachTheConfigManager() {
        val config = AppConfigurationHandler(direct)
        val manager = NetworkStatusConfigManagerImpl(SettingsDbShim())
        manager.initialize(config)
        // Subscribed before any update, so the first value is the state before the switch is
        // turned on.
        val enabled = manager.observeNetworkStatusEnabled().test()

        config.onConfigurationUpdated(settings(true))
        // The same update is delivered twice, yet true appears only once in the values below, so
        // an unchanged switch isn't emitted again.
        config.onConfigurationUpdated(settings(true))
        config.onNetworkStatusConfiguration(
            """{"probeTimeout":1000,"probeEndpoints":["http://127.0.0.1:1/probe"],"probeInterval":500,"probeReportBatchSize":3}""", 1
        )
        // A later payload with an empty endpoint list and then text that isn't JSON both leave the
        // first payload's values in place, as the asserts show.
        config.onNetworkStatusConfiguration(
            """{"probeTimeout":9,"probeEndpoints":[],"probeInterval":9,"probeReportBatchSize":9}""", 2
        )
        config.onNetworkStatusConfiguration("not json", 3)

        // false from before the first update, then a single true for the two identical updates.
        enabled.assertValues(false, true)
        assertEquals(listOf("http://127.0.0.1:1/probe"), manager.getConfig().probeEndpoints)
        assertEquals(1000L, manager.getConfig().probeTimeout)
        // A new manager that was never initialized still reports true, so the switch is stored in
        // the settings storage, not held only by the first instance.
        NetworkStatusConfigManagerImpl(SettingsDbShim()).observeNetworkStatusEnabled().test().assertValue(true)
    }

    @Test
    fun theCheckRunsWhileTheEngineIsIdleAndStopsWhenATestStarts() {
        val config = AppConfigurationHandler(direct)
        val configManager = NetworkStatusConfigManagerImpl(SettingsDbShim()).also { it.initialize(config) }
        // initialize() registers the listener with the handler, which fills in engine. Without it
        // the engine calls below would fail on null.
        val states = SpeedTestHandlerListenerRxImpl(handler).also { it.initialize() }
        // The policy gets the recording status check, the engine-state stream, a connectivity
        // monitor with no network, and the config manager fed by the handler above.
        val policy = NetworkStatusPolicyImpl(statusCheck, states, noNetwork, configManager)

        // The switch is on before onStart, so the check can begin as soon as the policy starts.
        config.onConfigurationUpdated(settings(true))
        policy.onStart()
        // Engine callbacks in the order a test run reports them, followed by another test
        // starting.
        engine!!.onTestStarted(SpeedTestConfig.createDefault())
        engine!!.onTestPrepared()
        engine!!.onTestComplete()
        engine!!.onTestStarting()
        config.onConfigurationUpdated(settings(false))
        policy.onStop()

        // The whole list is compared, so the number of calls matters as much as their order. Seven
        // events here produce exactly five calls, ending with the NOT_VISIBLE stop.
        assertEquals(
            listOf(
                "start",
                "stop SPEEDTEST_STARTED",
                "start",
                "stop ERROR",
                "stop NOT_VISIBLE",
            ),
            calls
        )
    }
}
