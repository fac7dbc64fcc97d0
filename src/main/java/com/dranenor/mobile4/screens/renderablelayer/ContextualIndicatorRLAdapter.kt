/*
 * Turns finished speed test results into four per-experience ratings (browsing, gaming, streaming,
 * rtc) and writes them into the shared app render state, along with a remote on/off flag.
 * initialize joins the engine state stream with the remote-config flag stream. When the engine is
 * idle or restarting a suite, only the flag is written. When a suite completes, the test results
 * are converted to a measurement, scored by NetworkScores, and each score index is mapped to a
 * classification.
 */
package com.dranenor.mobile4.screens.renderablelayer

import com.dranenor.contextualindicators.NetworkScores
import com.dranenor.contextualindicators.models.SpeedtestExperienceResult
import com.dranenor.contextualindicators.models.SpeedtestMeasurement
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.mobile4.app.UserSuiteEngineListenerRx
import com.dranenor.mobile4.app.UserSuiteEngineState
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager
import com.dranenor.mobile4.screens.main.CIClassification
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RSContextualIndicator
import com.dranenor.mobile4.screens.main.RSTestResult
import com.dranenor.mobile4.screens.main.RenderableLayer
import com.dranenor.speedtestengine.SpeedTestResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

class ContextualIndicatorRLAdapter(
    private val renderableLayer: RenderableLayer<RSApp>,
    private val userSuiteEngineListenerRx: UserSuiteEngineListenerRx,
    private val firebaseRemoteConfigManager: FirebaseRemoteConfigManager,
    private val networkScores: NetworkScores,
) {

    /**
     * These strings are the keys looked up in the map that NetworkScores.getScores returns.
     */
    companion object ExperienceType {
        const val BROWSING = "browsing"
        const val GAMING = "gaming"
        const val STREAMING = "streaming"
        const val RTC = "rtc"
    }

    /**
     * Any missing value becomes 0.0, so a partial test still yields a full measurement.
     */
    private fun createSpeedtestMeasurement(testResult: RSTestResult): SpeedtestMeasurement {
        // The packet loss result is divided by 100, so a result of 250 becomes 2.5.
        val packetLoss = SpeedTestResult.calculatePacketLoss(
            testResult.packetLossReceived,
            testResult.packetLossSent,
        ) / 100

        // Download and upload rates are multiplied by 8, so a bpsValue of 1,000,000 becomes
        // 8,000,000. Latency prefers minPingValue over pingValue. A packet loss of exactly -1.0 is
        // stored as 0.0.
        return SpeedtestMeasurement(
            download = (testResult.downloadResult.bpsValue?.toDouble() ?: 0.0) * 8,
            upload = (testResult.uploadResult.bpsValue?.toDouble() ?: 0.0) * 8,
            latency = (testResult.minPingValue ?: testResult.pingValue)?.toDouble() ?: 0.0,
            jitter = testResult.jitterValue?.toDouble() ?: 0.0,
            downLoadedLatency = testResult.downloadResult.minLatency?.toDouble() ?: 0.0,
            downLoadedJitter = testResult.downloadResult.jitter?.toDouble() ?: 0.0,
            upLoadedLatency = testResult.uploadResult.minLatency?.toDouble() ?: 0.0,
            upLoadedJitter = testResult.uploadResult.jitter?.toDouble() ?: 0.0,
            packetLoss = if (packetLoss == -1.0f) 0.0 else packetLoss.toDouble(),
        )
    }

    // Any new states must be added here!
    private fun getCIClassification(
        experienceType: String,
        scores: Map<String, SpeedtestExperienceResult?>,
    ): CIClassification {
        // Index 0 to 4 maps to ONE to FIVE, so 2 gives THREE. A missing key, a null result, a null
        // index or an index outside 0 to 4 (for example 7) all give LOADING.
        return when (scores[experienceType]?.classificationIdx) {
            0 -> CIClassification.ONE
            1 -> CIClassification.TWO
            2 -> CIClassification.THREE
            3 -> CIClassification.FOUR
            4 -> CIClassification.FIVE
            else -> CIClassification.LOADING
        }
    }

    /**
     * combineLatest emits nothing until both sources have emitted once. After that it re-emits on
     * every change of either source, so a flag change after SuiteCompleted runs the scoring again
     * for that same state. The subscription is never disposed and lives as long as the app.
     */
    fun initialize() {
        Observable.combineLatest(
            userSuiteEngineListenerRx.observeUserSuiteEngineState(),
            firebaseRemoteConfigManager.getEnableContextualIndicator(),
            BiFunction<UserSuiteEngineState, Boolean, Pair<UserSuiteEngineState, Boolean>> { state, enableFlag ->
                Pair(state, enableFlag)
            },
        )
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                alarmingObserverOf { (state, enableFlag): Pair<UserSuiteEngineState, Boolean> ->
                    when (state) {
                        // Responding to new test, reset values fetched from this test
                        is UserSuiteEngineState.Idle,
                        is UserSuiteEngineState.RestartSuite,
                        -> {
                            // The copy changes only isEnabled and keeps any classifications
                            // already stored.
                            renderableLayer.update { rs ->
                                rs.engine.testResults.contextualIndicator =
                                    rs.engine.testResults.contextualIndicator.copy(isEnabled = enableFlag)
                            }
                        }

                        // Fetch new data after test completion
                        is UserSuiteEngineState.SuiteCompleted -> {
                            renderableLayer.update { rs ->
                                val testResults = rs.engine.testResults

                                // The results are read inside update, so the scores come from the
                                // render state current at that moment.
                                val measurement = createSpeedtestMeasurement(testResults)
                                val scores = networkScores.getScores(measurement)

                                val browsing = getCIClassification(BROWSING, scores)
                                val gaming = getCIClassification(GAMING, scores)
                                val streaming = getCIClassification(STREAMING, scores)
                                val rtc = getCIClassification(RTC, scores)

                                // isEnabled is not touched here, so it keeps the value set on the
                                // last Idle or RestartSuite.
                                rs.engine.testResults.contextualIndicator =
                                    rs.engine.testResults.contextualIndicator.copy(
                                        webClassification = browsing,
                                        gamingClassification = gaming,
                                        streamingClassification = streaming,
                                        rtcClassification = rtc,
                                    )
                            }
                        }

                        // Ignore
                        else -> {}
                    }
                },
            )
            .nop("App Scoped")
    }
}
