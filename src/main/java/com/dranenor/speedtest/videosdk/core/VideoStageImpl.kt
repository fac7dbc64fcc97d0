/*
 * Runs one video test stage: it asks the resource manager for an attached player, registers itself
 * as that player's listener, prepares playback and arms timers for load timeout, play duration and
 * stall timeout. Each player event is stored as a timestamped sample in the StageResult and routed
 * to a handler that pauses, resumes or clears timers and forwards a StageUpdate to the listener.
 * Completion, error or cancellation all call finalizeResult, which derives elapsed time, bitrate
 * aggregates, the expected maximum rendition and the advancement verdict from the samples. run
 * must succeed before any other call, because the lateinit player and result are assigned only
 * there.
 */
package com.dranenor.speedtest.videosdk.core

import com.obrazo.sdk.speedtestvideo.VideoTestError
import kotlin.math.roundToInt

/**
 * Besides the stage interfaces, it is the player's listener, so its state is changed both by
 * caller calls (run, cancel) and by player callbacks.
 */
internal class VideoStageImpl(
    override val videoPlayerResourceManager: VideoPlayerResourceManager,
    override val videoStageParams: VideoStageParams,
    private val videoStageListener: VideoStageListener,
) : VideoStage, StageTask {

    private val logger = FileLogger("VideoStage.kt")

    /**
     * Assigned only in run's success branch; cancel or an event before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var videoPlayer: VideoPlayer
    private lateinit var videoStageResult: StageResult

    /**
     * Load timer runs until the first frame. Play and stall timers are pausable, so each counts
     * only its own phase. cleanupTimers sets all three back to null.
     */
    private var loadTimeoutTimer: SimpleTimer? = null
    private var playDurationTimer: Timer? = null
    private var stallDurationTimer: Timer? = null

    // Used to discard events when canceling stage
    private var isCancelled: Boolean = false


    override fun run() {
        // The call yields a result with success and failure branches. On failure no StageResult
        // exists yet, so the error update carries null.
        videoPlayerResourceManager.createAndAttachVideoPlayer(
            videoStageParams.url,
            videoStageParams.playlist.renditions,
            videoStageParams.stageType,
        )
            .onSuccess { videoPlayer: VideoPlayer ->
                this.videoPlayer = videoPlayer

                // Set before prepare so that no event is missed once preparation starts.
                videoPlayer.listener = this

                videoStageResult = StageResult(
                    videoStageParams.url,
                    videoStageParams.stageType
                )

                // Guarantees that aggregation starts from an empty sample list for this run.
                videoStageResult.samples.clear()

                videoStageListener.onVideoUpdate(
                    StageUpdate.StageStart(
                        videoStageParams.stageType
                    )
                )

                // Taken before prepare, so firstFrameMs includes the whole load time.
                videoStageResult.startTime = monotonicMs

                videoPlayer.prepare()

                // If no first frame arrives within startTimeoutMs, this fires a LOADING timeout.
                // onPlayerFirstFrame cancels it.
                loadTimeoutTimer = createSimpleTimer(videoStageParams.stageConfig.startTimeoutMs) {
                    this.onTimeoutError(
                        monotonicMs,
                        Timeout.LOADING,
                        videoStageParams.stageConfig.startTimeoutMs
                    )
                }
            }
            .onFailure { error: VideoTestError ->
                videoStageListener.onVideoUpdate(StageUpdate.StageError(error, null))
            }
    }

    override fun cancel() {
        // Set before the player is stopped, so a PlayerComplete that stop may trigger is neither
        // stored nor handled.
        isCancelled = true
        cleanupTimers()
        videoPlayer.stop()
        // The player is detached only after it has been stopped.
        cleanupVideoPlayer()
        logger.debug("VideoStage canceled!")
    }

    override fun cancelStageWithResult(
        eventTimeMs: Long,
        isUserCancelled: Boolean
    ): StageResult {
        if (isUserCancelled) {
            // This closing sample lets calcBitrateAggregates end the last play or stall interval
            // at eventTimeMs. Player errors pass false and get no such sample.
            videoStageResult.samples.add(eventTimeMs to VideoTestPlayerEvent.PlayerStopped)
        }
        cancel()
        // Must come before finalizeResult, because calcElapsedTime reads endMs with a non-null
        // assertion.
        videoStageResult.endMs = eventTimeMs
        return finalizeResult()
    }

    override fun onPlayerEvent(event: VideoTestPlayerEvent) {
        // One timestamp is shared by the stored sample and the handler, so the result fields and
        // the aggregation agree.
        val eventTimeMs = monotonicMs
        // Completion events are discarded once the stage is cancelled
        if (event !is VideoTestPlayerEvent.PlayerComplete || !isCancelled) {
            // Samples are appended in arrival order, and calcBitrateAggregates relies on that
            // chronological order.
            videoStageResult.samples.add(eventTimeMs to event)
        }

        when (event) {
            is VideoTestPlayerEvent.PlayerFirstFrame -> {
                onPlayerFirstFrame(eventTimeMs, event)
            }
            is VideoTestPlayerEvent.PlayerStarted -> {
                onPlayerPlay()
            }
            is VideoTestPlayerEvent.PlayerPaused -> {
                onPlayerStall()
            }
            is VideoTestPlayerEvent.PlayerComplete -> {
                onPlayerComplete(eventTimeMs, event)
            }
            is VideoTestPlayerEvent.PlayerError -> {
                onPlayerError(eventTimeMs, event.error)
            }
            is VideoTestPlayerEvent.PlayerRenditionChange -> {
                /* no-op */
            }
            is VideoTestPlayerEvent.PlayerBuffering -> {
                /* no-op */
            }
            is VideoTestPlayerEvent.PlayerOnTime -> {
                onPlayerTimeChange(event)
            }
            is VideoTestPlayerEvent.PlayerStopped -> {}
        }
    }

    private fun onPlayerFirstFrame(
        eventTimeMs: Long,
        videoFirstFrameEvent: VideoTestPlayerEvent.PlayerFirstFrame
    ) {
        loadTimeoutTimer?.cancel()

        // The play duration countdown starts only once a frame is visible. When it expires,
        // onCompleteStage stops the player.
        playDurationTimer = Timer(
            videoStageParams.stageConfig.durationMs,
            ::onCompleteStage
        )

        // startupMs is the absolute monotonic time of the first frame, and firstFrameMs is
        // relative to startTime. Example: start 1000 and first frame 1800 give firstFrameMs 800.
        videoStageResult.startupMs = eventTimeMs

        videoStageResult.firstFrameMs = eventTimeMs - videoStageResult.startTime

        videoStageResult.playerResolutionHeight = videoFirstFrameEvent.playerHeight
        videoStageResult.playerResolutionWidth = videoFirstFrameEvent.playerWidth

        videoStageListener.onVideoUpdate(StageUpdate.StageUpdateEvent.Started)
    }

    private fun onPlayerPlay() {
        // Playing pauses the stall budget and resumes the play countdown, so durationMs counts
        // only time spent playing.
        stallDurationTimer?.pause()
        playDurationTimer?.resume()
        videoStageListener.onVideoUpdate(StageUpdate.StageUpdateEvent.Ready)
    }

    private fun onPlayerStall() {
        playDurationTimer?.pause()
        if (stallDurationTimer == null) {
            // The stall budget is whatever the overall timeout leaves after the play duration.
            // Example: timeoutMs 30000 and durationMs 20000 allow 10000 ms of stalling.
            val tmpTimeout =
                videoStageParams.stageConfig.timeoutMs - videoStageParams.stageConfig.durationMs
            stallDurationTimer = Timer(tmpTimeout) {
                onTimeoutError(monotonicMs, Timeout.PLAYBACK, tmpTimeout)
            }
        } else {
            // The timer is created once and only resumed later, so the budget is shared across all
            // stalls in the stage.
            stallDurationTimer?.resume()
        }
        videoStageListener.onVideoUpdate(StageUpdate.StageUpdateEvent.Stalled)
    }

    private fun onPlayerComplete(
        eventTimeMs: Long,
        event: VideoTestPlayerEvent.PlayerComplete
    ) {
        // A completion that arrives after cancellation was already finalized by
        // cancelStageWithResult.
        if (isCancelled) {
            return
        }
        // Timers are cleared first so that a late timeout cannot act on a stage that has finished.
        cleanupTimers()
        videoStageResult.meanBitrate = event.meanBitrate

        videoStageResult.endMs = eventTimeMs
        val result = finalizeResult()
        if (logger.isDebugEnabled()) {
            logger.debug("Start bitrate: ${result.startBitrate}")
            logger.debug("End bitrate: ${result.endBitrate}")
            logger.debug("Rendition shifts: ${result.renditionChanges}")
            logger.debug("Final avg bitrate: ${result.meanBitrate}")
            logger.debug("Time to first frame (ms): ${result.firstFrameMs}")
            logger.debug("Elapsed time (ms): ${result.elapsedTimeMs}")
            logger.debug("Advancement met: ${result.advanceCriteriaMet}")
        }
        // The player is detached only after the result has been computed from the samples.
        cleanupVideoPlayer()
        videoStageListener.onVideoUpdate(
            StageUpdate.StageComplete(result)
        )
    }


    private fun onPlayerError(eventTimeMs: Long, error: VideoTestError) {
        // This stops and detaches the player and finalizes the result without adding a
        // PlayerStopped sample.
        val result = cancelStageWithResult(eventTimeMs, false)
        videoStageListener.onVideoUpdate(StageUpdate.StageError(error, result))
    }

    private fun onPlayerTimeChange(event: VideoTestPlayerEvent.PlayerOnTime) {
        videoStageListener.onVideoUpdate(
            StageUpdate.StageOnProgress(event.position)
        )
    }

    private fun onTimeoutError(
        eventTimestamp: Long,
        timeoutType: Timeout,
        timeoutDuration: Long
    ) {
        // The timeout kind is recorded on the result whether the stage then fails or completes.
        videoStageResult.timeout = timeoutType

        // Timeouts are only treated as errors for ABR stages
        if (videoStageParams.isRenditionMissing) {
            val error = when (timeoutType) {
                Timeout.LOADING -> VideoTestError.VideoPlayerLoadTimeout(
                    timeoutDuration,
                    "VideoPlayer took longer than $timeoutDuration ms to show first frame."
                )
                Timeout.PLAYBACK -> VideoTestError.VideoPlayerStallTimeout(
                    timeoutDuration,
                    "VideoPlayer took longer than $timeoutDuration ms to resume video."
                )
            }
            onPlayerError(eventTimestamp, error)
        } else {
            // For a stage without missing renditions, the timeout just stops the player, just as
            // an expired play duration does.
            onCompleteStage()
        }
    }

    private fun onCompleteStage() {
        cleanupTimers()
        videoPlayer.stop()
    }

    private fun cleanupVideoPlayer() {
        videoPlayerResourceManager.detachVideoPlayer()
    }

    /**
     * Cleanup timers.
     */
    private fun cleanupTimers() {
        // Nulling after cancel means the next stall creates a fresh timer instead of resuming a
        // cancelled one. Repeated calls do nothing further.
        loadTimeoutTimer?.cancel()
        playDurationTimer?.cancel()
        stallDurationTimer?.cancel()
        loadTimeoutTimer = null
        playDurationTimer = null
        stallDurationTimer = null
    }

    /**
     * Determine data for [videoStageResult] based on the events that occurred during playback.
     */
    private fun calcBitrateAggregates() {
        // Works on a snapshot copy. Time-change, buffering and error events are dropped, leaving
        // only the events that open or close intervals.
        val renditionValues = videoStageResult.samples
            .toList()
            .filter {
                it.second is VideoTestPlayerEvent.PlayerRenditionChange
                        || it.second is VideoTestPlayerEvent.PlayerStarted
                        || it.second is VideoTestPlayerEvent.PlayerPaused
                        || it.second is VideoTestPlayerEvent.PlayerComplete
                        || it.second is VideoTestPlayerEvent.PlayerFirstFrame
                        || it.second is VideoTestPlayerEvent.PlayerStopped
            }

        // The first bitrate played after the first frame
        var startBitrate = 0

        // The highest bitrate of the video
        var maximumRenditionBitrate = 0

        var renditionShifts = 0
        // Intervals start at stage start, but no play time is credited until the first frame has
        // been seen.
        var prevTime: Long = videoStageResult.startTime

        // The current bitrate of the video, 0 until a rendition is known
        var lastBitrate = 0
        var foundFirstFrame = false
        var isStalled = false

        var totalPlayTime = 0L

        var stalledMs = 0L

        // Adds the time since the previous event to the total of the given bitrate
        fun updatePlayTime(timestamp: Long, previousTime: Long, bitrate: Int) {
            // Time is credited only after the first frame and once a bitrate is known. Example: an
            // interval from 1200 to 2000 at bitrate 1500 adds 800 to timesByBitrate[1500] and to
            // totalPlayTime.
            if (foundFirstFrame && bitrate != 0) {
                val playTime = timestamp - previousTime
                val currentPlayTime = videoStageResult.timesByBitrate[bitrate] ?: 0L
                videoStageResult.timesByBitrate[bitrate] = currentPlayTime + playTime
                totalPlayTime += playTime
            }
        }

        // The else branch below would stop the loop on any other event type, but the filter
        // already limits the list to the handled types.
        that@ for ((timestamp, renditionEvent) in renditionValues) {
            when (renditionEvent) {
                is VideoTestPlayerEvent.PlayerFirstFrame -> {
                    foundFirstFrame = true
                    // Seed start and max bitrates with the rendition playing at first frame
                    maximumRenditionBitrate = lastBitrate
                    // Seeded with the bitrate from any rendition change before the first frame, or
                    // 0 if there was none.
                    startBitrate = maximumRenditionBitrate
                }
                is VideoTestPlayerEvent.PlayerRenditionChange -> {
                    // Every rendition change is counted, including those that happen before the
                    // first frame.
                    renditionShifts++
                    if (isStalled) {
                        stalledMs += timestamp - prevTime
                    } else {
                        updatePlayTime(timestamp, prevTime, lastBitrate)
                    }

                    // Bitrates are only tracked once the first frame has been shown
                    if (foundFirstFrame) {
                        maximumRenditionBitrate =
                            maxOf(maximumRenditionBitrate, renditionEvent.renditionBitrate)
                        // If no rendition was known at the first frame, the first later change
                        // sets startBitrate.
                        if (startBitrate == 0) {
                            startBitrate = renditionEvent.renditionBitrate
                        }

                    }
                    lastBitrate = renditionEvent.renditionBitrate
                }
                is VideoTestPlayerEvent.PlayerStarted -> {
                    // Only count stall time if the player was stalled
                    if (isStalled) stalledMs += timestamp - prevTime
                    isStalled = false
                }
                is VideoTestPlayerEvent.PlayerPaused -> {
                    // A pause closes the current play interval and opens a stall interval that
                    // ends at the next event.
                    updatePlayTime(timestamp, prevTime, lastBitrate)
                    isStalled = true

                }
                is VideoTestPlayerEvent.PlayerComplete, is VideoTestPlayerEvent.PlayerStopped -> {
                    // The final event closes whichever interval is open, as stall time or as play
                    // time.
                    if (isStalled) {
                        stalledMs += timestamp - prevTime
                    } else {
                        updatePlayTime(timestamp, prevTime, lastBitrate)
                    }
                }
                else -> break@that
            }

            // Advances on every handled event, so each interval spans exactly two consecutive
            // samples.
            prevTime = timestamp
        }

        // Such a stage returns here, so none of the aggregate, rendition-name or ratio fields
        // below are written.
        if (renditionShifts == 0 || !foundFirstFrame) {
            logger.debug("Stage had no rendition shifts or did not reach firstFrame")
            return
        }

        // Picks the bitrate with the most play time, and on equal time the higher bitrate.
        // Example: {1500: 4000, 3000: 4000} selects 3000.
        val mostCommonRendition = videoStageResult.timesByBitrate
            .toList()
            .maxWithOrNull { lhs, rhs ->
                val weightCmp = lhs.second.compareTo(rhs.second)
                if (weightCmp == 0) {
                    lhs.first - rhs.first
                } else if (weightCmp < 0) {
                    -1
                } else {
                    1
                }
            }

        videoStageResult.renditionChanges = renditionShifts
        videoStageResult.stallMs = stalledMs
        videoStageResult.startBitrate = startBitrate
        videoStageResult.endBitrate = lastBitrate
        videoStageResult.maximumRenditionBitrate = maximumRenditionBitrate

        // A stage with a fixed rendition reports that rendition's name in all four fields.
        // Otherwise the names are looked up in the playlist by bitrate.
        videoStageParams.rendition?.let { rendition ->
            videoStageResult.startRendition = rendition.name
            videoStageResult.endRendition = rendition.name
            videoStageResult.maximumRendition = rendition.name
            videoStageResult.mostCommonRendition = rendition.name
        }
            ?: run {
                videoStageResult.startRendition =
                    videoStageParams.playlist.getNameForBitrate(videoStageResult.startBitrate)
                videoStageResult.endRendition =
                    videoStageParams.playlist.getNameForBitrate(videoStageResult.endBitrate)
                videoStageResult.maximumRendition =
                    videoStageParams.playlist.getNameForBitrate(maximumRenditionBitrate)
                videoStageResult.mostCommonRendition =
                    mostCommonRendition?.let {
                        videoStageParams.playlist.getNameForBitrate(it.first)
                    } ?: "Unknown"
            }


        // foundFirstFrame implies that a first frame was handled, which set startupMs, so
        // calcElapsedTime has already filled this field.
        val duration = videoStageResult.elapsedTimeMs!!.toDouble()
        val stalled = videoStageResult.stallMs.toDouble()
        // Example: elapsed 20000 and stalled 4000 give a stall ratio of 4000/16000 = 0.25 and a
        // buffer percentage of 20.
        videoStageResult.stallRatio = ((stalled / (duration - stalled)).toFloat())
        videoStageResult.bufferPercentage = (stalled / duration * 100).toFloat()

        if (videoStageParams.isRenditionMissing && totalPlayTime > 0) {
            // This is the time-weighted mean bitrate. Example: 1500 for 6000 ms and 3000 for 4000
            // ms give 21,000,000 / 10000 = 2100 (integer division).
            val sumIndicatedBitrates = videoStageResult.timesByBitrate
                .toList()
                .sumOf { p ->
                    (p.first * p.second)
                }

            videoStageResult.meanIndicatedBitrate = (sumIndicatedBitrates / totalPlayTime).toInt()
        }

        if (logger.isDebugEnabled()) {
            logger.debug("calcBitrateAggregates() Summary")
            logger.debug("Playtime Events: $renditionValues")
            logger.debug("Rendition time totals (ms): ${videoStageResult.timesByBitrate}")
            logger.debug("The video stalled time (ms): ${videoStageResult.stallMs}")
            logger.debug("Stall ratio: ${videoStageResult.stallRatio}")
            logger.debug("Buffer percentage: ${videoStageResult.bufferPercentage}")
            logger.debug("MeanIndicatedBitrate: ${videoStageResult.meanIndicatedBitrate}")
        }
    }

    /**
     * Find the elapsed time [firstFrameMs, endTime]
     */
    private fun calcElapsedTime() {
        // Runs only if a first frame was recorded. Otherwise elapsedTimeMs stays as it was.
        videoStageResult.startupMs?.run {
            videoStageResult.elapsedTimeMs = videoStageResult.endMs!! - this
        }
    }

    private fun finalizeResult(): StageResult {
        // Order matters: elapsed time feeds the stall ratios, and aggregation fills timesByBitrate
        // and bufferPercentage, which both advancement checks read.
        calcElapsedTime()
        calcBitrateAggregates()
        calcExpectedMaxRenditionBitrate()
        if (videoStageParams.isRenditionMissing) {
            calcABRAdvancementMet()
        } else {
            calcFixedAdvancementMet()
        }
        return videoStageResult
    }

    private fun calcExpectedMaxRenditionBitrate() {
        val renditionList = videoStageParams.playlist.renditions

        // Find lowest bitrate as a default
        var expectedMaxRenditionBitrate = renditionList.minByOrNull {
            it.bitrate
        }!!.bitrate

        // Missing dimensions count as 0, so nothing fits and the lowest bitrate is kept.
        val screenHeight = videoStageResult.playerResolutionHeight ?: 0
        val screenWidth = videoStageResult.playerResolutionWidth ?: 0

        // Chooses the last rendition in list order that fits inside the player. Example: a
        // 1280x720 player with 360p, 720p and 1080p renditions listed in that order selects 720p.
        renditionList.lastOrNull {
            it.resolution.widthPx <= screenWidth && it.resolution.heightPx <= screenHeight
        }?.let { rendition ->
            expectedMaxRenditionBitrate = rendition.bitrate
        }

        videoStageResult.expectedMaxRenditionBitrate = expectedMaxRenditionBitrate

        if (logger.isDebugEnabled()) {
            val expectedMaxRendition =
                videoStageParams.playlist.renditions.find { rendition ->
                    rendition.bitrate == videoStageResult.expectedMaxRenditionBitrate
                }

            logger.debug(
                "Max rendition expected: " +
                        "${videoStageResult.expectedMaxRenditionBitrate} " +
                        "(${expectedMaxRendition}p)"
            )
        }
    }

    /**
     * Determines if the required max rendition playtime percentage has been met.
     */
    private fun calcABRAdvancementMet() {
        // Collects every played bitrate at or above the expected maximum. Higher renditions also
        // count toward the target.
        val maxRenditionEventTotalTime = videoStageResult.timesByBitrate
            .keys
            .mapNotNull {
                if (it >= videoStageResult.expectedMaxRenditionBitrate) {
                    it
                } else {
                    null
                }
            }

        if (maxRenditionEventTotalTime.isEmpty()) {
            logger.debug("We never saw the expected rendition!")
            // This branch leaves maxRenditionPercentage and didMeetExpectedResolution untouched.
            videoStageResult.advanceCriteriaMet = false
            return
        }

        // The denominator is the play time across all bitrates, stall time excluded.
        val totalPlayTime = videoStageResult.timesByBitrate.values.sum().toDouble()
        if (totalPlayTime == 0.toDouble()) {
            videoStageResult.advanceCriteriaMet = false
            videoStageResult.didMeetExpectedResolution = videoStageResult.advanceCriteriaMet
            videoStageResult.maxRenditionPercentage = 0
            return
        }

        val maxRenditionTotalTime = maxRenditionEventTotalTime
            .fold(0L) { timeTotal, key ->
                timeTotal + videoStageResult.timesByBitrate[key]!!
            }

        // Example: 7000 of 10000 ms gives 70, which meets an advancePercentage of 60.
        videoStageResult.maxRenditionPercentage =
            ((maxRenditionTotalTime / totalPlayTime) * 100).roundToInt()

        videoStageResult.advanceCriteriaMet =
            videoStageResult.maxRenditionPercentage >= videoStageParams.stageConfig.advancePercentage

        videoStageResult.didMeetExpectedResolution = videoStageResult.advanceCriteriaMet

        if (logger.isDebugEnabled()) {
            logger.debug("Max rendition playtime (ms): $maxRenditionTotalTime")
            logger.debug("Playtime (ms): $totalPlayTime")
            logger.debug("Rendition Percentage: ${videoStageResult.maxRenditionPercentage}")
            logger.debug("Percentage required: ${videoStageParams.stageConfig.advancePercentage}")
            logger.debug("Advance Criteria Met: ${videoStageResult.advanceCriteriaMet}")
        }
    }

    /**
     * Determines if required stall% has been met.
     */
    private fun calcFixedAdvancementMet() {
        val percent = videoStageResult.bufferPercentage
        // Here advancePercentage acts as a ceiling on buffer percentage. Example: 20 percent
        // buffering against a limit of 25 passes. A stage that never showed a frame fails.
        videoStageResult.advanceCriteriaMet = videoStageResult.startupMs != null
                && percent != null
                && percent <= videoStageParams.stageConfig.advancePercentage

        var playedExpectedResolution = false

        if (videoStageResult.advanceCriteriaMet) {
            // Resolution is checked only when advancement is met, by comparing the fixed
            // rendition's bitrate (-1 if none) with the expected maximum.
            val bitrate = videoStageParams.rendition?.bitrate ?: -1
            playedExpectedResolution = bitrate >= videoStageResult.expectedMaxRenditionBitrate
        }

        videoStageResult.didMeetExpectedResolution = playedExpectedResolution
    }
}
