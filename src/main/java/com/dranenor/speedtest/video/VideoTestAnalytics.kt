/*
 * Sends analytics events to EventLogger. The send methods log single UI or result events directly.
 * initialize subscribes to the config stream combined with the harness stage history and logs test
 * begin, cancel and failure events. The describe helpers turn stages, errors and outcomes into
 * fixed strings. The subscription is handed to trackDisposable and is never disposed in this
 * class.
 */
package com.dranenor.speedtest.video

import android.content.Context
import com.google.android.exoplayer2.ExoPlaybackException
import com.dranenor.extensions.trackDisposable
import com.dranenor.framework.rx.ObserverFactories
import com.obrazo.sdk.speedtestvideo.VideoTestError
import com.dranenor.speedtestengine.Analytics2
import com.dranenor.speedtestengine.videostore.Result
import com.dranenor.tools.logging.EventLogger
import io.reactivex.Observable

/**
 * A default, simple implementation of VideoTestReporter which reports to the engine event
 * logger.
 */
class VideoTestAnalytics internal constructor(
        private val context: Context,
        private val videoConfigProvider: VideoConfigProvider) : VideoAnalyticsManager {

    override fun sendOpenScreenEvent() {
        EventLogger.logEvent(
                "openScreen",
                mapOf("screen" to "videoTest"))
    }

    override fun sendVideoTakeSpeedtestTapEvent() {
        EventLogger.logEvent(
                "tapVideoResultTakeSpeedtest")
    }

    override fun sendVideoCheckDowndetectorTapEvent() {
        EventLogger.logEvent(
                "tapVideoResultDowndetector")
    }

    override fun sendDismissVideoTestResultsEvent() {
        EventLogger.logEvent(
                "tapVideoTestClear")
    }

    /**
     * The buffering percentage is truncated by toInt, so 12.7 logs as 12. A null value stays null.
     */
    override fun sendTestCompleteEvent(result: Result, overallSuccess: Boolean) {
        EventLogger.logEvent(
                "completeVideoTest",
                mapOf("videoResultId" to result.guid,
                      "videoMaxRes" to result.maxResolution,
                      "videoResult" to describeSuccess(overallSuccess),
                      "videoBuffering" to result.bufferingPct?.toInt(),
                      "videoLoadTime" to result.loadTimeMs))
    }

    override fun sendBackgroundedMessageDisplayedEvent() {
        EventLogger.logEvent(
                "videoBackgroundedMessage")
    }

    override fun initialize(videoTestHarness: VideoTestHarness) {
        // distinctUntilChanged stops an equal config from re-triggering combineLatest, which would
        // log the current stage again.
        val testStateObservable = videoConfigProvider
                .observeConfig()
                .distinctUntilChanged()

        // scan keeps (current, previous) stages and first emits its seed of two Idle(None) stages,
        // which logs nothing. For example, Started, Fixed("x"), Idle(Cancelled) yield (Started,
        // Idle), (Fixed x, Started), (Idle Cancelled, Fixed x), so the cancel event reports stage
        // "x".
        val harnessObservable = videoTestHarness
                .observeTestState()
                .map { it.stage }
                .scan(
                        Pair<VideoTestStageState, VideoTestStageState>(VideoTestStageState.Idle(IdleReason.None),
                                                             VideoTestStageState.Idle(IdleReason.None))
                ) { history, it ->
                    Pair(it, history.first)
                }

        // combineLatest emits only after both sources have emitted, so no stage is logged before a
        // config arrives. A later distinct config re-runs the latest stage pair, which can log
        // beginVideoTest again while Started.
        val subscription = Observable
                .combineLatest(testStateObservable, harnessObservable) { videoConfig, testStatePair ->
                    val currentStageState = testStatePair.first
                    val previousStageState = testStatePair.second
                    // currentStageState represents the current state of the testing process.
                    // previousStageState represents the previous state from which we've gotten to the current state.
                    when (currentStageState) {
                        is VideoTestStageState.Started -> {
                            // Each value defaults to null when not stored.
                            val ispId = Analytics2.getString(context, "ISPId", null)
                            val ispName = Analytics2.getString(context, "ISPName", null)
                            val carrierId = Analytics2.getString(context, "carrierId", null)
                            val carrierName = Analytics2.getString(context, "carrierName", null)
                            EventLogger.logEvent(
                                    "beginVideoTest",
                                    mapOf("ispId" to ispId,
                                          "ispName" to ispName,
                                          "carrierId" to carrierId,
                                          "carrierName" to carrierName,
                                          "videoCDNUrl" to videoConfig.playlist.url))
                        }
                        is VideoTestStageState.Idle -> {
                            when (val idleReason = currentStageState.idleReason) {
                                is IdleReason.Cancelled -> {
                                    EventLogger.logEvent(
                                            "videoTestCancel",
                                            mapOf("videoTestStage" to describeStage(previousStageState)))
                                }

                                is IdleReason.Failed -> {
                                    EventLogger.logEvent(
                                            "videoTestFailed",
                                            mapOf("videoTestStage" to describeStage(previousStageState),
                                                  "videoFailedReason" to describeError(idleReason.error)))
                                }

                                is IdleReason.Complete,
                                is IdleReason.None -> { /* Do nothing. */
                                }
                            }
                        }
                        is VideoTestStageState.Ended,
                        is VideoTestStageState.Adaptive,
                        is VideoTestStageState.Fixed -> { /* Do nothing. */
                        }
                    }
                    // The value is discarded by the ignoring observer; only the logging side
                    // effects matter.
                    true
                }
                .subscribeWith(ObserverFactories.ignoringNext())
        trackDisposable(subscription, "Application scoped component")
    }

    /**
     * Both Started and Idle map to "videoBegin", so a cancel straight after Started reports
     * "videoBegin". Fixed stages report their own stageName.
     */
    private fun describeStage(stage: VideoTestStageState): String {
        return when (stage) {
            is VideoTestStageState.Started,
            is VideoTestStageState.Idle -> "videoBegin"

            is VideoTestStageState.Adaptive -> "ABR"

            is VideoTestStageState.Fixed -> stage.stageName

            is VideoTestStageState.Ended -> "videoEnd"
        }
    }

    /**
     * The when has no else branch, so a new error type must be listed here before it compiles.
     * Only timeouts and source-type ExoPlayer failures count as "networkError".
     */
    private fun describeError(error: VideoTestError): String {
        return when (error) {
            is VideoTestError.UserBackgrounded -> "userBackgrounded"

            is VideoTestError.VideoPlayerLoadTimeout,
            is VideoTestError.VideoPlayerStallTimeout -> "networkError"

            is VideoTestError.VideoPlayerPlaybackException -> {
                val cause = error.cause
                // A playback exception whose cause is not an ExoPlaybackException falls through to
                // "other".
                if (cause is ExoPlaybackException && cause.type == ExoPlaybackException.TYPE_SOURCE) {
                    "networkError"
                } else {
                    "other"
                }
            }

            is VideoTestError.ConfigProviderFailed,
            is VideoTestError.VideoTestStageMissing,
            is VideoTestError.VideoTestCancelledError,
            is VideoTestError.InvalidConfig,
            is VideoTestError.VideoPlayerSetupError,
            is VideoTestError.VideoPlayerCreationFailed,
            is VideoTestError.VideoMediaCodecException -> "other"
        }
    }

    private fun describeSuccess(success: Boolean): String {
        return if (success) {
            "success"
        } else {
            "fail"
        }
    }
}
