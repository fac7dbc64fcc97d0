/*
 * Feeds engine callbacks by hand into SpeedTestHandlerListenerRxImpl and SpeedTestStateProvider.
 * It does this through a SpeedTestHandler subclass that only records the listener given to
 * addListener. The first test checks that each callback maps to one SpeedTestState, in call order.
 * The second test checks how SpeedTestStateProvider turns those states into TestState values.
 */
package com.dranenor.mobile4.app.data

import android.app.Application
import com.dranenor.error.ErrorType
import com.dranenor.error.SpeedTestError
import com.dranenor.speedtestengine.ServerSource
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.config.SpeedTestConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The handler's events as the state stream the start-up queue and the network status policy
 * follow: nothing but the first state until initialize() joins the handler, then one state per
 * event, the latest replayed to a late subscriber.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeedTestHandlerListenerRxImplTest {

    /**
     * Assigned only inside addListener, so it stays null until initialize() registers the
     * listener.
     */
    private var engine: ServerSource? = null
    private val handler = object : SpeedTestHandler(null, null, null, null, null, null, null, null, null, null, null) {
        override fun addListener(listener: ServerSource) { engine = listener }
    }

    @Test
    fun eachEngineEventBecomesOneState() {
        val rx = SpeedTestHandlerListenerRxImpl(handler)
        val states = rx.observeSpeedTestState().test()
        // Building the adapter and subscribing do not register it with the handler; registration
        // waits for initialize().
        assertEquals(null, engine)

        rx.initialize()
        val events = engine!!
        val config = SpeedTestConfig.createDefault()
        val result = SpeedTestResult().apply { resultGuid = "guid-1" }
        val cancelled = SpeedTestError.NONE.toBuilder().setType(ErrorType.TEST_CANCELLED).build()
        events.onTestPrepared()
        events.onTestUpdated()
        events.onTestStarted(config)
        events.onPhaseCount(2)
        events.onTestResult(result)
        events.onTestComplete()
        events.onTestStarting()
        events.onTestError(cancelled)

        // There are nine states for eight callbacks. The first PreparingEngine is the stream's
        // starting value. Then onTestPrepared gives TestReady, onTestUpdated gives PreparingTest,
        // onTestStarted gives NewTestConfigComplete, and onTestStarting maps back to
        // PreparingEngine.
        states.assertValues(
            SpeedTestState.PreparingEngine,
            SpeedTestState.TestReady,
            SpeedTestState.PreparingTest,
            SpeedTestState.NewTestConfigComplete(config),
            SpeedTestState.StageBegin(2),
            SpeedTestState.ResultIDReceived(result),
            SpeedTestState.TestComplete,
            SpeedTestState.PreparingEngine,
            SpeedTestState.Error(cancelled)
        )
        // The latest state, the cancellation error, is replayed to a new subscriber.
        rx.observeSpeedTestState().test().assertValue(SpeedTestState.Error(cancelled))
    }

    @Test
    fun aTestWaitingForItsServerIsStillStarting() {
        val provider = SpeedTestStateProvider(handler)
        val states = provider.states.test()
        provider.initialize()
        engine!!.onTestPrepared()
        engine!!.onTestUpdated()

        // Only onTestUpdated, which the adapter turns into PreparingTest, moves the provider from
        // Idle to Started; the states before it all read as Idle.
        states.assertValues(TestState.Idle, TestState.Idle, TestState.Started)
    }
}
