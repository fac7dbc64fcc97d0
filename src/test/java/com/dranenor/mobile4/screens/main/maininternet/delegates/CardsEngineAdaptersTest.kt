/*
 * Builds the card-side listeners directly on a UserSuiteEngine and checks what each one reports.
 * Each test calls startTest first. It then feeds stage readings, results or errors through the
 * engine's callbacks and drains the main looper before reading the latest state. One path is
 * SpeedTestListenerAdapter into SpeedtestStateHolder, which TopOutageManagerImpl watches. The
 * other is SpeedtestAdapterDelegateImpl into SpeedtestManagerImpl, which keeps earlier stage
 * values as later ones arrive.
 */
package com.dranenor.mobile4.screens.main.maininternet.delegates

import android.app.Application
import android.os.Looper
import com.dranenor.commoncardsframework.speedtest.ProgressReading
import com.dranenor.commoncardsframework.speedtest.SpeedTestData
import com.dranenor.commoncardsframework.speedtest.SpeedTestError
import com.dranenor.commoncardsframework.speedtest.SpeedtestManagerImpl
import com.dranenor.commoncardsframework.speedtest.SpeedtestState
import com.dranenor.commoncardsframework.speedtest.SpeedtestStateHolder
import com.dranenor.commoncardsframework.speedtest.TestEvent
import com.dranenor.commoncardsframework.topOutage.SitesState
import com.dranenor.error.ErrorType
import com.dranenor.error.Stage
import com.dranenor.commoncardsframework.topOutage.TopOutageManagerImpl
import com.dranenor.commoncardsframework.topOutage.TopOutageRequestState
import com.dranenor.kmm.framework.coroutine.DispatchersProvider
import com.dranenor.mobile4.app.UserSuiteEngine
import com.dranenor.mobile4.app.fgs.ForegroundServiceManager
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RenderableLayerImpl
import com.dranenor.mobile4.screens.renderablelayer.SuiteEngineStateRLPublisher
import com.dranenor.error.SpeedTestError as EngineError
import com.dranenor.sharedsuite.PingResult
import com.dranenor.sharedsuite.ThroughputSample2
import com.dranenor.speedtestengine.RetrieveServerListTask
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.SpeedTestResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The cards follow the user's test through the app graph's UserSuiteEngine: SpeedTestListenerAdapter
 * feeds the SpeedtestStateHolder that the top-outages card listens to, and SpeedtestAdapterDelegateImpl
 * feeds the cards' SpeedtestManager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardsEngineAdaptersTest {

    /**
     * Unconfined for both dispatchers, so holder and manager updates happen on the calling thread.
     */
    private object Immediate : DispatchersProvider {
        override val default: CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
    }

    /**
     * Every constructor argument of SpeedTestHandler is null, and the foreground-service calls do
     * nothing.
     */
    private val engine = UserSuiteEngine(
        SuiteEngineStateRLPublisher(RenderableLayerImpl(RSApp())),
        SpeedTestHandler(null, null, null, null, null, null, null, null, null, null, null),
        object : ForegroundServiceManager {
            override fun startPrepareEngineSpeedtestForegroundService() {}
            override fun startTestSpeedtestForegroundService() {}
            override fun stopSpeedtestForegroundService() {}
        },
    )

    /** An engine stage reading: bytes per second, latency and jitter in microseconds. */
    private fun reading(bytesPerSecond: Long, latencyMicros: Long = 24_500, jitterMicros: Long = 1_500) =
        object : PingResult() {
            // Apart from the three parameters, every field is fixed: one second elapsed, progress
            // 0.5, no loss, two connections and threads, and no samples.
            override fun getBytes() = bytesPerSecond
            override fun getBytesPerSecond() = bytesPerSecond
            override fun getLatency() = latencyMicros
            override fun getJitter() = jitterMicros
            override fun getElapsedMicros() = 1_000_000L
            override fun getProgress() = 0.5f
            override fun getPacketLoss() = 0L
            override fun getStatus(): Short = 0
            override fun getConnectionCount() = 2
            override fun getThreadCount() = 2
            override fun getThroughputSamples(): List<ThroughputSample2> = emptyList()
        }

    /**
     * Replays what the screen does to start the user's test.
     */
    private fun startTest() {
        engine.onStart()
        engine.onStartTestRequested()
        // The view goes away: each stage goes on at once.
        engine.onStop()
        // Runs the engine callbacks that were posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theTopOutagesCardFollowsTheUsersTest() {
        val holder = SpeedtestStateHolder(SpeedTestListenerAdapter(engine), Immediate)
        val topOutages = TopOutageManagerImpl(holder, Immediate)
        // Reads the holder's current event without waiting past the first one offered.
        fun state() = runBlocking { holder.observeState().first() }
        assertEquals(TopOutageRequestState.IDLE, topOutages.requestState.value)

        // The suite starting is the adapter's Finished event: the card asks for its list.
        startTest()
        assertEquals(TopOutageRequestState.REQUESTED, topOutages.requestState.value)

        // Phase 1 is the latency stage here. It ends with a zero-byte reading that uses the
        // default latency and jitter.
        engine.onPhaseCount(1)
        engine.onPhaseEnded(1, reading(0))
        shadowOf(Looper.getMainLooper()).idle()
        // Microseconds become the card's units: 24_500 becomes 24 (the fraction is dropped) and
        // 1_500 becomes 1.5f.
        assertEquals(SpeedTestData(latency = 24, jitter = 1.5f), (state() as TestEvent.LatencyStageCompleted).testData)

        engine.onPhaseCount(2)
        // onPhaseResult is an in-progress reading. Its progress of 0.5 and its 3_000_000 bytes per
        // second come through unchanged.
        engine.onPhaseResult(2, reading(3_000_000))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ProgressReading(progress = 0.5f, bps = 3_000_000),
            (state() as TestEvent.DownloadStageUpdate).testData?.currentDownloadProgressReading)

        // The Int id 42 arrives as 42L.
        engine.onTestResult(SpeedTestResult().apply { resultId = 42 })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(42L, (state() as TestEvent.ResultIdReceived).resultId)
        // The stages leave the request as it is.
        assertEquals(TopOutageRequestState.REQUESTED, topOutages.requestState.value)
        // No presenter is wired here, so nothing loads sites.
        assertEquals(SitesState.None, topOutages.sitesState.value)
    }

    @Test
    fun theCardsSpeedtestManagerFollowsTheUsersTest() {
        // Unlike the holder, the manager's state carries the earlier latency stage's values into
        // the download update.
        val manager = SpeedtestManagerImpl(SpeedtestAdapterDelegateImpl(engine), Immediate)
        fun state() = runBlocking { manager.observeSpeedtestState().first() }

        startTest()
        assertEquals(SpeedtestState.PreparingSuite, state())

        engine.onPhaseCount(1)
        engine.onPhaseEnded(1, reading(0))
        engine.onPhaseCount(2)
        engine.onPhaseResult(2, reading(3_000_000))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            SpeedTestData(latency = 24, jitter = 1.5f,
                currentDownloadProgressReading = ProgressReading(progress = 0.5f, bps = 3_000_000)),
            (state() as SpeedtestState.DownloadStageUpdate).testData)
    }

    @Test
    fun aFailedTestDropsTheRequestAndTellsMissingServersApart() {
        val holder = SpeedtestStateHolder(SpeedTestListenerAdapter(engine), Immediate)
        val topOutages = TopOutageManagerImpl(holder, Immediate)
        fun state() = runBlocking { holder.observeState().first() }
        // Every failure has the same type and stage; only the exception differs. The adapter picks
        // the card error from the exception's class.
        fun fail(exception: Exception) = engine.onTestError(
            EngineError.builder().setType(ErrorType.COULD_NOT_DOWNLOAD_SERVERS).setStage(Stage.STANDBY)
                .setException(exception).build()
        )

        startTest()
        fail(RetrieveServerListTask.NoServersFound())
        shadowOf(Looper.getMainLooper()).idle()
        // NoServersFound maps to the no-servers error, and the failure returns the request to
        // IDLE.
        assertEquals(TestEvent.ErrorDuringTest(SpeedTestError.ERROT_NOSERVERS), state())
        assertEquals(TopOutageRequestState.IDLE, topOutages.requestState.value)

        // The same engine, holder and manager start a second test.
        startTest()
        fail(IllegalStateException("socket closed"))
        shadowOf(Looper.getMainLooper()).idle()
        // Any other exception maps to the general error.
        assertEquals(TestEvent.ErrorDuringTest(SpeedTestError.ERROR_GENERAL), state())
    }
}
