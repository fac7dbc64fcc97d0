package com.dranenor.mobile4.screens.renderablelayer

import com.dranenor.contextualindicators.ContextualIndicatorProvider
import com.dranenor.contextualindicators.models.ExperienceResult
import com.dranenor.contextualindicators.models.SpeedtestMeasurement
import com.dranenor.extensions.addToScope
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.SpeedTestState
import com.dranenor.mobile4.app.UserSuiteEngineListenerRx
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager
import com.dranenor.mobile4.screens.main.ClassificationState
import com.dranenor.mobile4.screens.main.HostInfo
import com.dranenor.mobile4.screens.main.MainRenderable
import com.dranenor.mobile4.screens.main.RenderableLayer
import com.dranenor.speedtestengine.SpeedTestResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Pushes contextual indicator ratings and the remote enabled flag into the main renderable, driven
 * by engine state changes.
 */
class ContextualIndicatorsController(
    private val renderableLayer: RenderableLayer<MainRenderable>,
    private val userSuiteEngineListenerRx: UserSuiteEngineListenerRx,
    private val firebaseRemoteConfigManager: FirebaseRemoteConfigManager,
    private val networkScores: ContextualIndicatorProvider
) {
    fun start() {
        // combineLatest emits nothing until both the engine state and the enabled flag have
        // emitted once. After that, a change to either re-runs onIndicatorsUpdate, so a Finished
        // state is rated again if the flag changes.
        Observable.combineLatest(
            userSuiteEngineListenerRx.observeState(),
            firebaseRemoteConfigManager.observeContextualIndicatorsEnabled()
        ) { engineState: SpeedTestState, isEnabled: Boolean ->
            zipEngineState(
                engineState,
                isEnabled
            )
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                ObserverFactories.nextOf { pair: Pair<SpeedTestState, Boolean> ->
                    onIndicatorsUpdate(
                        pair
                    )
                }
            )
            .addToScope("App Scoped")
    }

    private fun zipEngineState(
        userSuiteEngineState: SpeedTestState,
        isEnabled: Boolean
    ): Pair<SpeedTestState, Boolean> {
        return Pair(userSuiteEngineState, isEnabled)
    }

    private fun onIndicatorsUpdate(pair: Pair<SpeedTestState, Boolean>) {
        val (state, isEnabled) = pair
        when(state) {
            is SpeedTestState.Finished -> {
                renderableLayer.obtain().apply {
                    // Ratings come from the results already held by the renderable, so those
                    // results must be filled in before the Finished state arrives.
                    val scores = networkScores.getIndicators(engine.testResults.toIndicatorInput())
                    engine.testResults.contextualIndicator = engine.testResults.contextualIndicator.copy(
                        webClassification = scores.ratingFor(BROWSING),
                        gamingClassification = scores.ratingFor(GAMING),
                        streamingClassification = scores.ratingFor(STREAMING),
                        rtcClassification = scores.ratingFor(RTC)
                    )
                    renderableLayer.update(this)
                }
            }
            is SpeedTestState.Stopped,
            is SpeedTestState.Reset -> {
                renderableLayer.obtain().apply {
                    // The enabled flag is written only on Stopped or Reset, so a flag change
                    // during a test waits until then. All other states are ignored.
                    engine.testResults.contextualIndicator = engine.testResults.contextualIndicator.copy(enabled = isEnabled)
                    renderableLayer.update(this)
                }
            }
            else -> {
            }
        }
    }

    private fun HostInfo.toIndicatorInput(): SpeedtestMeasurement {
        // The percent is scaled to a fraction, so 2.5 becomes 0.025.
        val testPacketLoss = SpeedTestResult.computeLossPercent(packetsSent, packetsReceived) / 100
        // Speeds are multiplied by 8 for the Kbps fields, so 1250 becomes 10000. Any missing
        // measurement is sent as 0.0.
        return SpeedtestMeasurement(
            downloadRateInKbps = download.speed?.let { it * 8.0 } ?: 0.0,
            uploadRateInKbps = upload.speed?.let { it * 8.0} ?: 0.0,
            latencyInMilliseconds = latency?.toDouble() ?: 0.0,
            latencyJitterInMilliseconds = jitter?.toDouble() ?: 0.0,
            downloadLatencyInMilliseconds = download.loadedLatency?.toDouble() ?: 0.0,
            downloadLatencyJitterInMilliseconds = download.loadedJitter?.toDouble() ?: 0.0,
            uploadLatencyInMilliseconds = upload.loadedLatency?.toDouble() ?: 0.0,
            uploadLatencyJitterInMilliseconds = upload.loadedJitter?.toDouble() ?: 0.0,
            testPacketLoss = if (testPacketLoss == -1f) 0.0 else testPacketLoss.toDouble()
        )
    }

    /**
     * Maps indices 0 to 4 to ONE through FIVE. A missing key, a null index or any other index
     * gives LOADING.
     */
    private fun Map<String, ExperienceResult>.ratingFor(experience: String): ClassificationState {
        return when(this[experience]?.classificationIdxValue) {
            0 -> ClassificationState.ONE
            1 -> ClassificationState.TWO
            2 -> ClassificationState.THREE
            3 -> ClassificationState.FOUR
            4 -> ClassificationState.FIVE
            else -> ClassificationState.LOADING
        }
    }

    companion object {
        /**
         * These keys are looked up in the map returned by getIndicators.
         */
        const val BROWSING = "browsing"
        const val GAMING = "gaming"
        const val STREAMING = "streaming"
        const val RTC = "rtc"
    }
}
