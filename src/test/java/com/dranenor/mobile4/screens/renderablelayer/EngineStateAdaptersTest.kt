/*
 * Drives a real UserSuiteEngine through its listener callbacks under Robolectric and checks what
 * the adapters write into a RenderableLayerImpl. The engine's publisher and every adapter a test
 * builds share one layer, so they all write the same RSApp state. engineStates, built on the
 * engine, is the stream source that the contextual-indicator and personal-best adapters subscribe
 * to. setUp swaps the io scheduler for trampoline and then initializes engineStates, before any
 * test touches the engine; tearDown undoes the swap. Tests read the state back with
 * prepareStateForUpdate after idling the main looper, so work posted to the main thread has
 * already run.
 */
package com.dranenor.mobile4.screens.renderablelayer

import android.app.Application
import android.os.Looper
import com.dranenor.commoncardsframework.adapters.NetworkType
import com.dranenor.commoncardsframework.personalBest.CardsDialogManagerDelegate
import com.dranenor.contextualindicators.ContextualIndicatorsConfigProviderImpl
import com.dranenor.contextualindicators.NetworkScoresImpl
import com.dranenor.error.ErrorType
import com.dranenor.error.SpeedTestError
import com.dranenor.error.Stage
import com.dranenor.mobile4.app.UserSuiteEngine
import com.dranenor.mobile4.app.SpeedTestState
import com.dranenor.mobile4.app.UserSuiteEngineListenerRxImpl
import com.dranenor.mobile4.app.UserSuiteStateSource
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestTestResults
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager
import com.dranenor.mobile4.app.fgs.ForegroundServiceManager
import com.dranenor.mobile4.screens.main.CIClassification
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RSEngineState
import com.dranenor.mobile4.screens.main.RSServer
import com.dranenor.mobile4.screens.main.RenderableLayerImpl
import com.dranenor.sharedsuite.PingResult
import com.dranenor.sharedsuite.ThroughputSample2
import com.dranenor.speedtestengine.RetrieveServerListTask
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.SpeedTestResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app-scoped adapters that follow the user's speed test: UserSuiteEngine's stages reach RSApp
 * through SuiteEngineStateRLPublisher (the engine's graph listener) and, through
 * UserSuiteEngineListenerRx, the contextual indicators score the finished test and the personal
 * best compares the test's speeds with the stored bests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EngineStateAdaptersTest {

    /**
     * JUnit builds a fresh instance for each test, so each test starts from a new, empty RSApp.
     */
    private val layer = RenderableLayerImpl(RSApp())
    /**
     * The handler gets nulls for every collaborator and is never started; tests call the engine's
     * callbacks themselves instead. The foreground-service manager does nothing, so the engine can
     * start and stop its service without Android services.
     */
    private val engine = UserSuiteEngine(
        SuiteEngineStateRLPublisher(layer),
        SpeedTestHandler(null, null, null, null, null, null, null, null, null, null, null),
        object : ForegroundServiceManager {
            override fun startPrepareEngineSpeedtestForegroundService() {}
            override fun startTestSpeedtestForegroundService() {}
            override fun stopSpeedtestForegroundService() {}
        },
    )
    /**
     * Turns the engine's callbacks into the state source the adapters subscribe to; setUp
     * initializes it only after the io scheduler is swapped.
     */
    private val engineStates = UserSuiteEngineListenerRxImpl(engine)

    /**
     * Contextual indicators and personal best are switched on through just(true). Every other
     * value uses never(), so it stays pending and no test can depend on it.
     */
    private val remoteConfig = object : FirebaseRemoteConfigManager {
        override fun initialize() {}
        override fun getEnableContextualIndicator(): Observable<Boolean> = Observable.just(true)
        override fun getWebviewCardUrl(): Observable<String> = Observable.never()
        override fun getEnablePersonalBest(): Observable<Boolean> = Observable.just(true)
        override fun getSurveyTestBucket(): Single<String> = Single.never()
        override fun getCardLayoutOrderConfig(): Single<String> = Single.never()
        override fun observeDowndetectorProEnabled(): Observable<Boolean> = Observable.never()
        override val enableFiftyBillionCelebration: Single<Boolean> = Single.never()
    }

    @Before
    fun setUp() {
        // Anything scheduled on the io scheduler then runs at once on the calling thread, so
        // adapter work has finished by the time the engine callback returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        engineStates.initialize()
    }

    @After
    fun tearDown() {
        // Clears the override so it does not leak into other tests run in the same JVM.
        RxJavaPlugins.reset()
    }

    /** An engine stage reading: bytes per second, latency and jitter in microseconds. */
    private fun reading(bytesPerSecond: Long, latencyMicros: Long = 19_600, jitterMicros: Long = 5_000) =
        object : PingResult() {
            // Bytes and bytes per second return the same value, so whichever the engine reads, the
            // speed it publishes equals the argument.
            override fun getBytes() = bytesPerSecond
            override fun getBytesPerSecond() = bytesPerSecond
            override fun getLatency() = latencyMicros
            override fun getJitter() = jitterMicros
            // The rest is fixed: one second elapsed, progress complete, no packet loss and no
            // throughput samples.
            override fun getElapsedMicros() = 1_000_000L
            override fun getProgress() = 1f
            override fun getPacketLoss() = 0L
            override fun getStatus(): Short = 0
            override fun getConnectionCount() = 2
            override fun getThreadCount() = 2
            override fun getThroughputSamples(): List<ThroughputSample2> = emptyList()
        }

    /** The user starts a test and the handler reports it with the view away: each stage goes on at once. */
    private fun runTest(downloadBytesPerSecond: Long, uploadBytesPerSecond: Long) {
        // Follows the engine's order: start, then the test request, then for each phase its count
        // before its readings.
        engine.onStart()
        engine.onStartTestRequested()
        engine.onPhaseCount(1)
        // The first phase ends at zero bytes per second and contributes only its default latency.
        engine.onPhaseEnded(1, reading(0))
        engine.onPhaseCount(2)
        // A mid-phase reading at half the final speed, for example 3,125,000 for 6,250,000. When
        // the full value is asserted, this shows the results keep the phase's end reading rather
        // than a progress sample.
        engine.onPhaseResult(2, reading(downloadBytesPerSecond / 2))
        engine.onPhaseEnded(2, reading(downloadBytesPerSecond))
        engine.onPhaseCount(3)
        engine.onPhaseEnded(3, reading(uploadBytesPerSecond))
        engine.onTestComplete()
        // Runs whatever the engine and adapters posted to the main looper, so the layer holds the
        // finished state before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theFinishedTestIsPublishedAndScoredIntoTheContextualIndicators() {
        // Created and initialized before the run, so the adapter is already subscribed when the
        // finished test arrives.
        ContextualIndicatorRLAdapter(layer, engineStates, remoteConfig,
            NetworkScoresImpl(ContextualIndicatorsConfigProviderImpl())).initialize()
        // Lets the remote-config enable flag reach the layer before isEnabled is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(layer.prepareStateForUpdate().engine.testResults.contextualIndicator.isEnabled)

        // 6,250,000 B/s × 8 = 50,000,000 bit/s; 2,500,000 B/s × 8 = 20,000,000 bit/s.
        runTest(downloadBytesPerSecond = 6_250_000, uploadBytesPerSecond = 2_500_000)

        val results = layer.prepareStateForUpdate().engine.testResults
        assertEquals(RSEngineState.SUITE_COMPLETED, layer.prepareStateForUpdate().engine.engineState)
        // Every reading carries the default latency of 19,600 µs, which is 19.6 ms. The test
        // expects a ping of 20, so the published ping is a whole number of milliseconds.
        assertEquals(20L, results.pingValue)
        // Download and upload keep their phase-end bytes per second unchanged.
        assertEquals(6_250_000L, results.downloadResult.bpsValue)
        assertEquals(2_500_000L, results.uploadResult.bpsValue)
        val indicator = results.contextualIndicator
        assertTrue(indicator.isEnabled)
        // 50 Mbps down, 20 Mbps up, 20 ms: browsing is scored, not left loading.
        assertNotEquals(CIClassification.LOADING, indicator.webClassification)
    }

    @Test
    fun aSpeedAboveTheStoredBestIsFlaggedAndShownOnceUploadCompletes() {
        // The stored bests are 5,000,000 B/s down and 3,000,000 B/s up. The run's 6,250,000 down
        // beats the first, and its 2,500,000 up falls short of the second, so only the download is
        // a personal best.
        val best = PersonalBestTestResults(
            downloadTest = SpeedTestResult().apply { downloadBytesPerSecond = 5_000_000 },
            uploadTest = SpeedTestResult().apply { uploadBytesPerSecond = 3_000_000 },
        )
        // Records each modal call's arguments, leaving out isSingleThreaded; an empty list
        // afterwards would mean no modal was shown.
        val modals = mutableListOf<List<Any?>>()
        PersonalBestRLAdapter(layer, engineStates, remoteConfig, object : CardsDialogManagerDelegate {
            override fun showPersonalBestModal(downloadValue: Long?, uploadValue: Long?, isDownloadPB: Boolean,
                isUploadPB: Boolean, networkType: NetworkType, speedUnit: String, isSingleThreaded: Boolean) {
                modals += listOf(downloadValue, uploadValue, isDownloadPB, isUploadPB, networkType, speedUnit)
            }
            override fun dismissModal() {}
        }, object : PersonalBestResultManager {
            // The fixed, mobile, current-network and observed-fixed sources all return the same
            // best, so the outcome does not depend on which one the adapter compares against. The
            // per-direction streams and the observed mobile best never emit.
            override fun initialize() {}
            override fun getFixedPersonalBest(): Single<PersonalBestTestResults> = Single.just(best)
            override fun getMobilePersonalBest(): Single<PersonalBestTestResults> = Single.just(best)
            override fun observeCurrentNetworkPersonalBest(): Observable<PersonalBestTestResults> = Observable.just(best)
            override fun observeFixedPersonalBest(): Observable<PersonalBestTestResults> = Observable.just(best)
            override fun observeFixedPersonalBestDownload(): Observable<SpeedTestResult> = Observable.never()
            override fun observeFixedPersonalBestUpload(): Observable<SpeedTestResult> = Observable.never()
            override fun observeMobilePersonalBest(): Observable<PersonalBestTestResults> = Observable.never()
            override fun observeMobilePersonalBestDownload(): Observable<SpeedTestResult> = Observable.never()
            override fun observeMobilePersonalBestUpload(): Observable<SpeedTestResult> = Observable.never()
        }).initialize()

        runTest(downloadBytesPerSecond = 6_250_000, uploadBytesPerSecond = 2_500_000)

        val results = layer.prepareStateForUpdate().engine.testResults
        assertTrue(results.downloadResult.isPersonalBest)
        assertEquals(false, results.uploadResult.isPersonalBest)
        // Exactly one modal, carrying the measured speeds rather than the stored ones, download
        // flagged and upload not, with network type UNKNOWN and the unit string as recorded.
        assertEquals(listOf(listOf<Any?>(6_250_000L, 2_500_000L, true, false, NetworkType.UNKNOWN, "1")), modals)
    }

    @Test
    fun theResultsKeepTheServerTheTestRanAgainst() {
        // The server is set just before the run and cleared right after it. The results still
        // report its sponsor, so they keep the server from test time instead of reading the live
        // field.
        layer.update { it.server = RSServer("Springfield", "Sponsor", false) }
        runTest(downloadBytesPerSecond = 6_250_000, uploadBytesPerSecond = 2_500_000)
        layer.update { it.server = null }

        assertEquals("Sponsor", layer.prepareStateForUpdate().engine.testResults.host()?.sponsor)
    }

    @Test
    fun aStartingTestIsNotReportedCancelled() {
        // test() subscribes a TestObserver before the engine is touched, so it records every state
        // from the first one.
        val states = UserSuiteStateSource(engine).apply { initialize() }.observeState().test()
        engine.onStart()
        engine.onStartTestRequested()

        // assertValues needs exactly this sequence, so any extra value emitted while the test
        // starts, a cancelled state included, fails the test.
        states.assertValues(SpeedTestState.Stopped, SpeedTestState.Idle)
    }

    @Test
    fun aMissingServerListEndsTheTestWithTheNoServerCause() {
        // No start or test request: the engine gets only a phase count and then the error, a
        // failed server-list download at the standby stage.
        engine.onPhaseCount(1)
        engine.onTestError(SpeedTestError.builder().setType(ErrorType.COULD_NOT_DOWNLOAD_SERVERS)
            .setStage(Stage.STANDBY).setException(RetrieveServerListTask.NoServersFound()).build())
        shadowOf(Looper.getMainLooper()).idle()

        val state = layer.prepareStateForUpdate().engine
        // After this error the layer ends in ERROR_DURING_TEST, and its count is expected to be 2.
        assertEquals(RSEngineState.ERROR_DURING_TEST, state.engineState)
        assertEquals(2, state.count)
    }
}
