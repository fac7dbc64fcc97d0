/*
 * Wires a real SpeedtestStateHolder into TopOutageManagerImpl and feeds engine events through the
 * listener the holder registered. It then reads the manager's requestState and sitesState values
 * directly. Unconfined dispatchers make each send take effect before the next assertion. JUnit
 * builds a new instance for each test, so the engine, holder and manager never carry state from
 * one test to the next.
 */
package com.dranenor.commoncardsframework.topOutage

import com.dranenor.commoncardsframework.speedtest.SpeedTestError
import com.dranenor.commoncardsframework.speedtest.SpeedTestEventListener
import com.dranenor.commoncardsframework.speedtest.SpeedTestEventSource
import com.dranenor.commoncardsframework.speedtest.SpeedtestReading
import com.dranenor.commoncardsframework.speedtest.SpeedtestStateHolder
import com.dranenor.commoncardsframework.speedtest.TestEvent
import com.dranenor.kmm.framework.coroutine.DispatchersProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The top-outages card asks for its list when a speed test finishes (through the cards' own
 * speed-test state holder) and drops the request, and the sites shown, when the next test starts.
 */
class TopOutageManagerTest {

    /**
     * Captures the holder's listener. It is lateinit because the holder sets it while the manager
     * field below is initialised, before any test calls send.
     */
    private class Engine : SpeedTestEventSource {
        lateinit var registered: SpeedTestEventListener
        override fun setListener(listener: SpeedTestEventListener) {
            registered = listener
        }
    }

    private object Immediate : DispatchersProvider {
        override val default: CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
    }

    private val engine = Engine()
    /**
     * engine must be declared above this line: the holder registers its listener on it while this
     * initialiser runs.
     */
    private val manager = TopOutageManagerImpl(SpeedtestStateHolder(engine, Immediate), Immediate)

    /**
     * Pushes an event as the engine would; the manager sees it only through the holder's state.
     */
    private fun send(event: TestEvent) = engine.registered.onEvent(event)

    @Test
    fun aFinishedTestRequestsTheListAndTheNextTestClearsIt() {
        assertEquals(TopOutageRequestState.IDLE, manager.requestState.value)

        send(TestEvent.Starting)
        // A stage update in the middle of a test does not ask for the list; only Finished does.
        send(TestEvent.DownloadStageUpdate(SpeedtestReading(latencyDetail = null, percent = 0.5f, bandwidth = 1_000, latency = 0, jitter = 0)))
        assertEquals(TopOutageRequestState.IDLE, manager.requestState.value)

        send(TestEvent.Finished)
        assertEquals(TopOutageRequestState.REQUESTED, manager.requestState.value)
        // The error is stored as given, so the card can show it.
        val error = SitesState.Error(IllegalStateException("offline"))
        manager.updateSitesState(error)
        assertEquals(error, manager.sitesState.value)

        // A new test both drops the request and resets the sites to None, even when they held an
        // error.
        send(TestEvent.Starting)
        assertEquals(TopOutageRequestState.IDLE, manager.requestState.value)
        assertEquals(SitesState.None, manager.sitesState.value)
    }

    @Test
    fun aCancelledOrFailedTestLeavesNoRequest() {
        // Finished followed by Cancelled ends IDLE: the request made on Finished does not outlive
        // the later event.
        send(TestEvent.Finished)
        send(TestEvent.Cancelled)
        assertEquals(TopOutageRequestState.IDLE, manager.requestState.value)

        send(TestEvent.Finished)
        // The same holds for a test error that follows Finished.
        send(TestEvent.ErrorDuringTest(SpeedTestError.ERROR_GENERAL))
        assertEquals(TopOutageRequestState.IDLE, manager.requestState.value)
    }
}
