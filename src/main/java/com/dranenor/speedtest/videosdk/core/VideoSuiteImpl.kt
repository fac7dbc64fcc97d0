/*
 * Runs an ordered list of video playback stages from a fetched, validated configuration and
 * reports start, stage changes, player events, progress and a final result to a suite listener.
 * configureAndStartTest requests the config, builds the stages and starts the first one. Each
 * stage reports back through onVideoUpdate, which routes completion, error, progress and player
 * events to the private handlers, and these pick the next stage. Stage list, results, recorded
 * events, state and progress counters are mutable fields shared by these callbacks. The suite
 * scope is cancelled on completion, error or cancellation.
 */
package com.dranenor.speedtest.videosdk.core

import com.dranenor.speedtest.videosdk.core.config.ConfigProvider
import com.dranenor.speedtest.videosdk.core.config.ConfigResolver
import com.dranenor.speedtest.videosdk.core.config.ConfigValidator
import com.dranenor.speedtest.videosdk.core.config.VideoTestConfig
import com.dranenor.speedtestmobilereports.model.VideoStageError
import com.dranenor.speedtestmobilereports.model.VideoStageErrorSuberrors
import com.obrazo.sdk.speedtestvideo.VideoTestError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class VideoSuiteImpl(
    private val videoPlayerResourceManager: VideoPlayerResourceManager,
    private val videoStageBuilder: VideoStageBuilder,
    private val configProvider: ConfigProvider,
    private val videoSuiteListener: VideoSuiteEventListener,
    private var videoSuiteScope: CoroutineScope = MainScope(),
    internal var videoPlaylistHeaderFetcher: ColoHeaderFetcher = VideoPlaylistHeaderFetcherImpl()
) : VideoSuite,
    VideoStageListener {

    private val logger = FileLogger("VideoSuite.kt")

    private var configProviderRequest: ConfigProvider.Request? = null
    /**
     * Assigned only in onConfigSuccess, so runNextStage and the stage-complete handlers must not
     * run before a config has succeeded, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stages: MutableList<VideoStage>
    /**
     * Never reset to null once a stage has started, so runNextStage's null check only tells apart
     * the case where no stage ever started.
     */
    private var currentStage: VideoStage? = null
    private var stageResults: MutableList<StageResult> = mutableListOf()
    private var state: VideoSuiteState = VideoSuiteState.CONFIGURING

    /**
     * Total of all built stages' durations in whole seconds; testProgressSeconds adds up the
     * seconds of stages finished or skipped.
     */
    private var testDurationSeconds: Long = 0
    private var testProgressSeconds: Float = 0.0F

    /**
     * Written by the coroutine in onConfigSuccess; results computed before that fetch ends carry
     * the empty string.
     */
    internal var colo: String = ""

    /**
     * Timestamped updates of the running stage only, cleared when the next stage starts and copied
     * into that stage's result.
     */
    private val stageEvents: MutableList<Pair<Long, StageUpdate>> =
        mutableListOf()

    private fun computeResults(): VideoSuiteResult {

        // For example, results [720p met, 1080p met, 480p not met] give 1080p; if no result met
        // its criteria, the first result's most common rendition is used, and with no results at
        // all "Unknown".
        val suiteMaximumRendition = if (stageResults.isEmpty()) "Unknown" else
            try {
                stageResults.last {
                    it.advanceCriteriaMet
                }.maximumRendition
            } catch (e: NoSuchElementException) {
                stageResults[0].mostCommonRendition
            }

        val abrStageResult = stageResults.find { it.isAdaptive }
        // Buffer percentage of the first adaptive result, or 100 when no adaptive stage produced a
        // result.
        val percentage: Float = abrStageResult?.bufferPercentage ?: 100.0f

        return VideoSuiteResult(
            stageResults = stageResults,
            maximumResolution = suiteMaximumRendition ?: "Unknown",
            abrBufferPercentage = percentage,
            state = state,
            colo = colo
        )
    }

    override fun cancelTestWithResult(isUserCancelled: Boolean): VideoSuiteResult {
        logger.debug("VideoSuite canceled!")

        configProviderRequest?.cancel()
        configProviderRequest = null

        // A running stage is cancelled with the current monotonic time, and its partial result
        // receives the events recorded so far before joining the results; with no current stage
        // nothing is added.
        currentStage?.cancelStageWithResult(
            monotonicMs, isUserCancelled
        )?.let {
            it.updates = stageEvents.toMutableList()
            stageResults.add(it)
        }

        // Cancelling the scope also stops an unfinished colo fetch, so the returned result may
        // have an empty colo.
        videoSuiteScope.cancel()

        return computeResults()
    }

    override fun configureAndStartTest(provideConfig: (VideoTestConfig) -> Unit) {

        fun onConfigFailure(error: VideoTestError) {
            configProviderRequest = null
            handleError(error)
        }

        fun onConfigSuccess(config: VideoTestConfig) {
            // The caller receives the validated config before any stage is built.
            provideConfig(config)

            configProviderRequest = null

            videoSuiteScope.launch {
                // Fetch the playlist header of the random rendition to learn the serving colo.
                val videoConfiguration = config.playlist.renditions.find {
                    // Case-insensitive prefix match on the first such rendition; if none matches,
                    // colo stays empty.
                    it.url.startsWith("random", true)
                }

                videoConfiguration?.run {
                    val playlistHeader = videoPlaylistHeaderFetcher.fetchColo(url)

                    colo = playlistHeader
                }
            }

            stages = videoStageBuilder.buildVideoStages(
                videoPlayerResourceManager, this, config
            )

            stageResults = mutableListOf()

            // Example: durations 10000, 20000 and 5500 ms sum to 35500, and integer division gives
            // 35 seconds.
            testDurationSeconds = stages.map {
                it.videoStageParams.stageConfig.durationMs
            }.sum() / 1000
            testProgressSeconds = 0.0F

            runNextStage()
        }

        // SuiteStart is sent synchronously, before the config request is made.
        videoSuiteListener.onVideoUpdate(VideoSuiteListenerEvent.Update.SuiteStart)

        dispatchAsync {
            configProviderRequest = configProvider.provideConfig(ConfigResolver { config ->

                val validatedConfig = config.flatMap(ConfigValidator::validate)
                when (validatedConfig) {
                    is Result2.Success -> onConfigSuccess(validatedConfig.value)
                    is Result2.Failure -> onConfigFailure(validatedConfig.error)
                }
            })
        }
    }

    override fun onVideoUpdate(event: StageUpdate) {
        // Recorded before dispatch, so a StageComplete or StageError event is itself included in
        // the result's update list.
        stageEvents.add(Pair(monotonicMs, event))

        when (event) {
            is StageUpdate.StageUpdateEvent -> videoSuiteListener.onVideoUpdate(when (event) {
                StageUpdate.StageUpdateEvent.Started -> VideoSuiteListenerEvent.Update.SuiteFirstFrame
                StageUpdate.StageUpdateEvent.Ready -> VideoSuiteListenerEvent.Update.SuitePlayerResume
                StageUpdate.StageUpdateEvent.Stalled -> VideoSuiteListenerEvent.Update.SuitePlayerStall
            })
            is StageUpdate.StageComplete -> stageComplete(event)
            is StageUpdate.StageError -> stageError(event)
            is StageUpdate.StageOnProgress -> stageOnProgress(event.progress)
            is StageUpdate.StageStart -> stageStart(event.stageType)
        }
    }

    private fun handleAbrStageComplete(stageResult: StageResult) {
        if (!stageResult.isAdaptive) return

        // Only the stages with a higher bitrate than the ABR stage reached are still run.
        val sortedStagesNextRunnable = stages.filter {
            it.renditionBitrate > stageResult.maximumRenditionBitrate
        }

        /*
         * Current test duration should not include the duration of VideoStages that will be skipped.
         */
        testProgressSeconds += stages
            .filter { !it.videoStageParams.isRenditionMissing && sortedStagesNextRunnable.contains(it).not() }
            .map { it.videoStageParams.stageConfig.durationMs }.sum() / 1000


        stages.clear()
        stages.addAll(sortedStagesNextRunnable)
    }

    private fun handleError(error: VideoTestError) {
        videoSuiteListener.onVideoUpdate(VideoSuiteListenerEvent.SuiteError(error, computeResults()))
        videoSuiteScope.cancel()
    }

    private fun handleFixedStageComplete(stageResult: StageResult) {
        // Clearing the list makes the next runNextStage call complete the suite, since a current
        // stage exists.
        if (!stageResult.advanceCriteriaMet) {
            stages.clear()
        }
    }

    private fun runNextStage() {
        // An empty list with no stage ever started means the built list had no stages at all.
        if (stages.isEmpty() && currentStage == null) {
            handleError(VideoTestError.VideoTestStageMissing)
        } else if (stages.isEmpty()) {
            suiteComplete()
        } else {
            // Cleared here so each result holds only the events of its own stage.
            stageEvents.clear()
            currentStage = stages.removeAt(0)
            currentStage?.let { stage ->
                state = if (stage.videoStageParams.isRenditionMissing) {
                    VideoSuiteState.ABR
                } else {
                    VideoSuiteState.FIXED
                }
                stage.run()
            }
        }
    }

    private fun stageComplete(videoStageCompleteEvent: StageUpdate.StageComplete) {
        // Adds the finished stage's whole seconds, e.g. 5500 ms adds 5.
        testProgressSeconds += currentStage?.videoStageParams?.stageConfig?.durationMs?.div(1000) ?: 0L
        val result = videoStageCompleteEvent.result
        result.updates = stageEvents.toMutableList()

        stageResults.add(result)
        if (result.isAdaptive) {
            handleAbrStageComplete(result)
        } else {
            handleFixedStageComplete(result)
        }
        runNextStage()
    }

    private fun stageError(videoStageErrorEvent: StageUpdate.StageError) {
        val result = videoStageErrorEvent.result
        val error = videoStageErrorEvent.error

        if (result != null) {
            result.updates = stageEvents.toMutableList()

            stageResults.add(result)
            // A media codec failure in a fixed stage is stored as a non-fatal error and handled
            // like a completion; any other error, or a missing result, ends the suite through
            // handleError with whatever results exist.
            if (!result.isAdaptive && error is VideoTestError.VideoMediaCodecException) {

                result.error = VideoStageError(
                    VideoStageError.Type.playerError,
                    "NON-FATAL : message = ${error.message}",
                    error.mapSubErrors { cause -> VideoStageErrorSuberrors(cause.toString()) }?.toTypedArray()
                )

                handleFixedStageComplete(result)
                runNextStage()
                return
            }
        }
        handleError(error)
    }

    private fun stageOnProgress(progress: Float) {

        // Progress inside the current stage is added to the seconds already done; e.g. 30 + 5 over
        // 60 gives about 0.583, and 65 over 60 is clamped to 1.
        val totalCompleted = (testProgressSeconds + progress)

        val percentCompleted =
            (totalCompleted / testDurationSeconds).coerceIn(minimumValue = 0F, maximumValue = 1F)

        videoSuiteListener.onVideoUpdate(
            VideoSuiteListenerEvent.Update.SuiteOnTestProgress(percentCompleted)
        )
    }

    private fun stageStart(stageType: VideoStage2) {
        // The stage change is sent first, then a zero progress update so listeners see the
        // percentage at the new stage's start.
        videoSuiteListener.onVideoUpdate(
            VideoSuiteListenerEvent.Update.SuiteStageChange(stageType)
        )
        /*
         * Whenever the stage changes, also report the progress so that listeners reset.
         */
        stageOnProgress(0F)
    }

    private fun suiteComplete() {
        // Set before computeResults so the final result carries the COMPLETE state.
        this.state = VideoSuiteState.COMPLETE

        if (logger.isDebugEnabled()) {
            logger.debug("Suite complete, result: $stageResults")
        }
        val result = computeResults()

        val complete = VideoSuiteListenerEvent.SuiteComplete(result)
        videoSuiteListener.onVideoUpdate(complete)
        // The scope is cancelled only after the listener has received the final result.
        videoSuiteScope.cancel()
    }
}
