/*
 * Turns engine state and a remote-config switch into contextual indicator values on the shared
 * renderable state. start combines the latest engine state with the enable flag, and each pair
 * reaches onIndicatorsUpdate on the main thread. When a suite completes, toIndicatorInput converts
 * the stored test results into a measurement, networkScores scores it, and ratingFor maps each
 * experience score to a classification. On Idle or RestartSuite, only the enabled flag is written.
 * Every write follows the same sequence: take the state from prepareStateForUpdate, change it,
 * then hand it back through publishState.
 */
package com.dranenor.mobile4.screens.renderablelayer

import com.dranenor.contextualindicators.NetworkScores
import com.dranenor.contextualindicators.models.SpeedtestExperienceResult
import com.dranenor.contextualindicators.models.SpeedtestMeasurement
import com.dranenor.extensions.addToScope
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.UserSuiteEngineListenerRx
import com.dranenor.mobile4.app.UserSuiteEngineState
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager
import com.dranenor.mobile4.screens.main.CIClassification
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RSTestResult
import com.dranenor.mobile4.screens.main.RenderableLayer
import com.dranenor.speedtestengine.SpeedTestResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class ContextualIndicatorsController(
    private val renderableLayer: RenderableLayer<RSApp>,
    private val userSuiteEngineListenerRx: UserSuiteEngineListenerRx,
    private val firebaseRemoteConfigManager: FirebaseRemoteConfigManager,
    private val networkScores: NetworkScores
) {
    fun start() {
        // combineLatest emits nothing until both sources have emitted once; after that, a change
        // on either side re-emits with the other side's latest value, so a config change while the
        // engine sits in Idle updates the flag right away.
        Observable.combineLatest(
            userSuiteEngineListenerRx.observeUserSuiteEngineState(),
            firebaseRemoteConfigManager.getEnableContextualIndicator()
        ) { engineState: UserSuiteEngineState, isEnabled: Boolean ->
            zipEngineState(
                engineState,
                isEnabled
            )
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                ObserverFactories.nextOf { pair: Pair<UserSuiteEngineState, Boolean> ->
                    onIndicatorsUpdate(
                        pair
                    )
                }
            )
            .addToScope("App Scoped")
    }

    private fun zipEngineState(
        userSuiteEngineState: UserSuiteEngineState,
        isEnabled: Boolean
    ): Pair<UserSuiteEngineState, Boolean> {
        return Pair(userSuiteEngineState, isEnabled)
    }

    private fun onIndicatorsUpdate(pair: Pair<UserSuiteEngineState, Boolean>) {
        val (state, isEnabled) = pair
        // States other than the three handled here are ignored, so a config change during a
        // running suite only takes effect at the next Idle or RestartSuite emission.
        when(state) {
            is UserSuiteEngineState.SuiteCompleted -> {
                renderableLayer.prepareStateForUpdate().apply {
                    // Scores are computed from the results already held in the layer state, so
                    // they reflect whatever the earlier suite stages stored there.
                    val scores = networkScores.getScores(engine.testResults.toIndicatorInput())
                    engine.testResults.contextualIndicator = engine.testResults.contextualIndicator.copy(
                        webClassification = scores.ratingFor(BROWSING),
                        gamingClassification = scores.ratingFor(GAMING),
                        streamingClassification = scores.ratingFor(STREAMING),
                        rtcClassification = scores.ratingFor(RTC)
                    )
                    renderableLayer.publishState(this)
                }
            }
            is UserSuiteEngineState.Idle,
            is UserSuiteEngineState.RestartSuite -> {
                renderableLayer.prepareStateForUpdate().apply {
                    // copy keeps the existing classifications and changes only isEnabled.
                    engine.testResults.contextualIndicator = engine.testResults.contextualIndicator.copy(isEnabled = isEnabled)
                    renderableLayer.publishState(this)
                }
            }
            else -> {
            }
        }
    }

    private fun RSTestResult.toIndicatorInput(): SpeedtestMeasurement {
        // The result of computeLossPercent is divided by 100 before use, and packetLoss becomes
        // 0.0 when that quotient equals -1.
        val testPacketLoss = SpeedTestResult.computeLossPercent(packetLossSent, packetLossReceived) / 100
        // Null metrics become 0.0 rather than being left out, so a missing value is scored as
        // zero; bpsValue is multiplied by 8, so 12_500_000 becomes 100_000_000.0.
        return SpeedtestMeasurement(
            download = downloadResult.bpsValue?.let { it * 8.0 } ?: 0.0,
            upload = uploadResult.bpsValue?.let { it * 8.0} ?: 0.0,
            latency = pingValue?.toDouble() ?: 0.0,
            jitter = jitterValue?.toDouble() ?: 0.0,
            downLoadedLatency = downloadResult.latency?.toDouble() ?: 0.0,
            downLoadedJitter = downloadResult.jitter?.toDouble() ?: 0.0,
            upLoadedLatency = uploadResult.latency?.toDouble() ?: 0.0,
            upLoadedJitter = uploadResult.jitter?.toDouble() ?: 0.0,
            packetLoss = if (testPacketLoss == -1f) 0.0 else testPacketLoss.toDouble()
        )
    }

    private fun Map<String, SpeedtestExperienceResult?>.ratingFor(experience: String): CIClassification {
        // A missing experience key, a null entry, a null index or any index outside 0..4 all yield
        // LOADING; for example, classificationIdx 2 gives THREE.
        return when(this[experience]?.classificationIdx) {
            0 -> CIClassification.ONE
            1 -> CIClassification.TWO
            2 -> CIClassification.THREE
            3 -> CIClassification.FOUR
            4 -> CIClassification.FIVE
            else -> CIClassification.LOADING
        }
    }

    /**
     * These keys must match the keys of the map returned by getScores; on a mismatch, ratingFor
     * falls back to LOADING for that experience.
     */
    companion object {
        const val BROWSING = "browsing"
        const val GAMING = "gaming"
        const val STREAMING = "streaming"
        const val RTC = "rtc"
    }
}
