/*
 * Sends video-test analytics events to O2EventLog. initialize combines the latest distinct video
 * config with a sliding (current, previous) pair of test stages, and it logs begin, cancel and
 * failure events as stages change. The other public methods each log one user-action or result
 * event directly. Error and stage values are reduced to short analytics labels by the two
 * analyticsDescription overloads.
 */
package com.dranenor.speedtest.video

import android.content.Context
import com.google.android.exoplayer2.ExoPlaybackException
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverNoOp
import com.dranenor.speedtest.video.IdleReason.Cancelled
import com.dranenor.speedtest.video.IdleReason.Complete
import com.dranenor.speedtest.video.IdleReason.Failed
import com.dranenor.speedtest.video.IdleReason.None
import com.dranenor.speedtest.video.VideoTestStageState.Adaptive
import com.dranenor.speedtest.video.VideoTestStageState.Ended
import com.dranenor.speedtest.video.VideoTestStageState.Fixed
import com.dranenor.speedtest.video.VideoTestStageState.Idle
import com.dranenor.speedtest.video.VideoTestStageState.Started
import com.obrazo.sdk.speedtestvideo.VideoTestError
import com.dranenor.speedtest.videosdk.core.config.VideoTestConfig
import com.dranenor.speedtestengine.StaticSettingsDb
import com.dranenor.speedtestengine.videostore.Result
import com.dranenor.tools.logging.O2EventLog
import io.reactivex.Observable

class VideoAnalyticsManagerImpl(
    private val context: Context,
    private val videoConfigProvider: VideoConfigProvider,
) : VideoAnalyticsManager {

    /**
     * The subscription is not stored in any field, so each further call adds another logging
     * pipeline alongside the first.
     */
    override fun initialize(videoTestHarness: VideoTestHarness) {
        // distinctUntilChanged stops a re-emitted equal config from re-running the combiner, which
        // would otherwise log duplicate events for the same stage.
        val configs = videoConfigProvider.observeConfig()
            .distinctUntilChanged()

        // scan keeps a (newest, previous) pair. It is seeded with (Idle(None), Idle(None));
        // Started then gives (Started, Idle(None)), and Fixed after that gives (Fixed, Started).
        // The seed is emitted first and falls into the Idle/None branch, which logs nothing.
        val testStates = videoTestHarness.observeTestState()
            .map { it.stage }
            .scan(
                Pair<VideoTestStageState, VideoTestStageState>(
                    Idle(None),
                    Idle(None)
                ), { current, newValue -> Pair(newValue, current.first) })

        // combineLatest fires once both streams have emitted, then again whenever either one
        // emits. As a result, a new distinct config arriving while the stage is Started logs
        // beginVideoTest again.
        val sub = Observable.combineLatest<VideoTestConfig, Pair<VideoTestStageState, VideoTestStageState>, Boolean>(
            configs,
            testStates,
            { videoConfig: VideoTestConfig, testStatePair: Pair<VideoTestStageState, VideoTestStageState> ->
                val first = testStatePair.first
                // second is the stage before the current one, used to report which stage a cancel
                // or failure interrupted.
                val second = testStatePair.second
                // Only Started, Idle(Cancelled) and Idle(Failed) produce events; every other stage
                // and idle reason does nothing.
                when (first) {
                    is Started -> O2EventLog.addEvent(
                        "beginVideoTest", mapOf("ispId" to StaticSettingsDb.getSettingString(
                            context, "ISPId", null
                        ), "ispName" to StaticSettingsDb.getSettingString(
                            context, "ISPName", null
                        ), "carrierId" to StaticSettingsDb.getSettingString(
                            context, "carrierId", null
                        ), "carrierName" to StaticSettingsDb.getSettingString(
                            context, "carrierName", null
                        ), "videoCDNUrl" to videoConfig.playlist.url
                        )
                    )
                    is Idle -> when (first.idleReason) {
                        is Cancelled -> O2EventLog.addEvent("videoTestCancel",
                            mapOf("videoTestStage" to analyticsDescription(second)))

                        is None -> {
                        }

                        is Complete -> {
                        }

                        is Failed -> O2EventLog.addEvent(
                            "videoTestFailed",
                            mapOf(
                                "videoTestStage" to analyticsDescription(second),
                                "videoFailedReason" to analyticsDescription((first.idleReason as Failed).error)
                            )
                        )
                    }
                    is Adaptive -> {
                    }
                    is Ended -> {
                    }
                    is Fixed -> {
                    }
                }

                // The Boolean carries no information; it only satisfies the combiner's return
                // type.
                true
            }).subscribeWith(alarmingObserverNoOp<Boolean>())
        sub.nop("Application scoped component")
    }

    /**
     * Load and stall timeouts map to networkError and backgrounding maps to userBackgrounded.
     * Every other error maps to other, apart from the playback case below.
     */
    private fun analyticsDescription(error: VideoTestError): String {
        return when (error) {
            is VideoTestError.ConfigProviderFailed -> "other"
            is VideoTestError.VideoTestStageMissing -> "other"
            is VideoTestError.VideoTestCancelledError -> "other"
            is VideoTestError.InvalidConfig -> "other"
            is VideoTestError.UserBackgrounded -> "userBackgrounded"
            is VideoTestError.VideoPlayerCreationFailed -> "other"
            is VideoTestError.VideoPlayerLoadTimeout -> "networkError"
            is VideoTestError.VideoPlayerPlaybackException -> {
                // A playback exception counts as networkError only when its cause is an
                // ExoPlaybackException of TYPE_SOURCE. A null cause or any other type gives other.
                if (error.cause != null && error.cause is ExoPlaybackException) {
                    val type = (error.cause as ExoPlaybackException).type;
                    if (type == ExoPlaybackException.TYPE_SOURCE) {
                        "networkError"
                    } else {
                        "other"
                    }
                } else {
                    "other"
                }
            }
            is VideoTestError.VideoPlayerSetupError -> "other"
            is VideoTestError.VideoPlayerStallTimeout -> "networkError"
            is VideoTestError.VideoMediaCodecException -> "other"
        }
    }

    /**
     * Idle and Started both map to videoBegin, so a cancel or failure straight after starting is
     * reported as videoBegin. Fixed stages report their own stageName.
     */
    private fun analyticsDescription(videoTestStageState: VideoTestStageState): String {
        return when (videoTestStageState) {
            is VideoTestStageState.Adaptive -> "ABR"
            is VideoTestStageState.Ended -> "videoEnd"
            is VideoTestStageState.Fixed -> videoTestStageState.stageName
            is Idle, is VideoTestStageState.Started -> "videoBegin"
        }
    }

    private fun resultDescription(successful: Boolean): String {
        return if (successful) {
            "success"
        } else {
            "fail"
        }
    }

    /**
     * This event and the other tap and screen events below carry only fixed names and parameters,
     * with no test data.
     */
    override fun sendBackgroundedMessageDisplayedEvent() {
        O2EventLog.addEvent("videoBackgroundedMessage")
    }

    override fun sendDismissVideoTestResultsEvent() {
        O2EventLog.addEvent("tapVideoTestClear")
    }

    override fun sendOpenScreenEvent() {
        O2EventLog.addEvent("openScreen", mapOf("screen" to "videoTest"))
    }

    /**
     * bufferingPct is converted with toInt and stays null when absent; the result label comes from
     * resultDescription.
     */
    override fun sendTestCompleteEvent(testResult: Result, successful: Boolean) {
        O2EventLog.addEvent(
            "completeVideoTest",
            mapOf(
                "videoResultId" to testResult.guid,
                "videoMaxRes" to testResult.maxResolution,
                "videoResult" to resultDescription(successful),
                "videoBuffering" to testResult.bufferingPct?.toInt(),
                "videoLoadTime" to testResult.loadTimeMs,
            )
        )
    }

    override fun sendVideoCheckDowndetectorTapEvent() {
        O2EventLog.addEvent("tapVideoResultDowndetector")
    }

    override fun sendVideoTakeSpeedtestTapEvent() {
        O2EventLog.addEvent("tapVideoResultTakeSpeedtest")
    }
}
