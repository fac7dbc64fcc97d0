package com.dranenor.speedtest.videosdk.core

import kotlin.math.roundToInt

/**
 * Runs one video stage. It attaches a player, turns player events into a VideoStageResult and
 * reports stage events to videoStageListener. All timers and the result belong to this one run.
 */
internal class VideoStageImpl(
    override val videoPlayerResourceManager: VideoPlayerResourceManager,
    override val videoStageParams: VideoStageParams,
    private val videoStageListener: VideoStageListener,
) : VideoStage, VideoPlayerListener {

    private val logger = Logger("VideoStage.kt")

    private lateinit var videoPlayer: VideoPlayer
    /**
     * Both are set only inside run()'s success path. cancel() and the result methods throw
     * UninitializedPropertyAccessException if called before a player was attached.
     */
    private lateinit var videoStageResult: VideoStageResult

    private var loadTimeoutTimer: SimpleTimer? = null
    private var playDurationTimer: Timer? = null
    private var stallDurationTimer: Timer? = null

    // Used to discard events when canceling stage
    private var isCancelled: Boolean = false


    override fun run() {
        videoPlayerResourceManager.createAndAttachVideoPlayer(
            videoStageParams.url,
            videoStageParams.playlist.renditions,
            videoStageParams.rendition.toStageType(),
        )
            .withSuccess { videoPlayer: VideoPlayer ->
                this.videoPlayer = videoPlayer

                videoPlayer.setVideoPlayerListener(this)

                videoStageResult = VideoStageResult(
                    videoStageParams.url,
                    videoStageParams.rendition.toStageType()
                )

                // Makes sure the event log starts empty, because every aggregate in
                // calcBitrateAggregates is derived from it.
                videoStageResult.playerEvents.clear()

                videoStageListener.onVideoUpdate(
                    VideoStageListenerEvent.StageStart(
                        videoStageParams.rendition.toStageType()
                    )
                )

                // Taken just before play() so that timeToFirstFrameMs covers player start-up only.
                videoStageResult.startTimeMs = getMonotonicMs()

                videoPlayer.play()

                // Fires if no first frame arrives within startTimeoutMs. onPlayerFirstFrame
                // cancels it.
                loadTimeoutTimer = createSimpleTimer(videoStageParams.stageConfig.startTimeoutMs) {
                    this.onTimeoutError(
                        getMonotonicMs(),
                        Timeout.LOADING,
                        videoStageParams.stageConfig.startTimeoutMs
                    )
                }
            }
            .catch { error: VideoTestError ->
                videoStageListener.onVideoUpdate(VideoStageListenerEvent.StageError(error, null))
            }
    }

    override fun cancel() {
        // Set before stopping the player, so a PlayerComplete raised by stop() is neither logged
        // nor finalized a second time.
        isCancelled = true
        cleanupTimers()
        videoPlayer.stop()
        cleanupVideoPlayer()
        logger.d("VideoStage canceled!")
    }

    override fun cancelStageWithResult(
        eventTimeMs: Long,
        isUserCancelled: Boolean
    ): VideoStageResult {
        if (isUserCancelled) {
            // Logged before cancel() so the cancel is part of the event list that finalizeResult
            // reads.
            videoStageResult.playerEvents.add(eventTimeMs to VideoPlayerListenerEvent.PlayerCancel)
        }
        cancel()
        // Set after cancel() so that elapsed time ends at the caller's timestamp, not at cleanup
        // time.
        videoStageResult.endTimeMs = eventTimeMs
        return finalizeResult()
    }

    override fun onVideoUpdate(event: VideoPlayerListenerEvent) {
        val eventTimeMs = getMonotonicMs()
        // Completion events are discarded once the stage is cancelled
        if (event !is VideoPlayerListenerEvent.PlayerComplete || !isCancelled) {
            videoStageResult.playerEvents.add(eventTimeMs to event)
        }

        when (event) {
            is VideoPlayerListenerEvent.PlayerFirstFrame -> {
                onPlayerFirstFrame(eventTimeMs, event)
            }
            is VideoPlayerListenerEvent.PlayerPlay -> {
                onPlayerPlay()
            }
            is VideoPlayerListenerEvent.PlayerStall -> {
                onPlayerStall()
            }
            is VideoPlayerListenerEvent.PlayerComplete -> {
                onPlayerComplete(eventTimeMs, event)
            }
            is VideoPlayerListenerEvent.PlayerError -> {
                onPlayerError(eventTimeMs, event.error)
            }
            is VideoPlayerListenerEvent.PlayerRenditionChange -> {
                /* no-op */
            }
            is VideoPlayerListenerEvent.PlayerPreplayBuffer -> {
                /* no-op */
            }
            is VideoPlayerListenerEvent.PlayerOnTime -> {
                onPlayerTimeChange(event)
            }
            is VideoPlayerListenerEvent.PlayerCancel -> {}
        }
    }

    private fun onPlayerFirstFrame(
        eventTimeMs: Long,
        videoFirstFrameEvent: VideoPlayerListenerEvent.PlayerFirstFrame
    ) {
        loadTimeoutTimer?.cancel()

        // The stage's play budget starts at first frame. On expiry onCompleteStage only stops the
        // player. The result is finalized later, when PlayerComplete arrives.
        playDurationTimer = Timer(
            videoStageParams.stageConfig.durationMs,
            ::onCompleteStage
        )

        videoStageResult.firstFrameMs = eventTimeMs

        // Example: start 1000 and first frame 1850 give 850 ms.
        videoStageResult.timeToFirstFrameMs = eventTimeMs - videoStageResult.startTimeMs

        videoStageResult.playerResolutionHeight = videoFirstFrameEvent.playerHeight
        videoStageResult.playerResolutionWidth = videoFirstFrameEvent.playerWidth

        videoStageListener.onVideoUpdate(VideoStageListenerEvent.Update.StageOnFirstFrame)
    }

    private fun onPlayerPlay() {
        // Pausing rather than cancelling makes the stall budget cumulative across every stall in
        // the stage.
        stallDurationTimer?.pause()
        playDurationTimer?.resume()
        videoStageListener.onVideoUpdate(VideoStageListenerEvent.Update.StagePlayerResume)
    }

    private fun onPlayerStall() {
        // Play time does not count while stalled, so durationMs measures actual playback.
        playDurationTimer?.pause()
        if (stallDurationTimer == null) {
            // The stall allowance is whatever the overall timeout leaves after the play duration.
            // Example: timeoutMs 15000 and durationMs 10000 allow 5000 ms of total stall.
            val tmpTimeout =
                videoStageParams.stageConfig.timeoutMs - videoStageParams.stageConfig.durationMs
            stallDurationTimer = Timer(tmpTimeout) {
                onTimeoutError(getMonotonicMs(), Timeout.PLAYBACK, tmpTimeout)
            }
        } else {
            stallDurationTimer?.resume()
        }
        videoStageListener.onVideoUpdate(VideoStageListenerEvent.Update.StagePlayerStall)
    }

    private fun onPlayerComplete(
        eventTimeMs: Long,
        event: VideoPlayerListenerEvent.PlayerComplete
    ) {
        // After a cancel, cancelStageWithResult has already finalized the result. This prevents a
        // second finalize and a StageComplete.
        if (isCancelled) {
            return
        }
        videoStageResult.meanBitrate = event.meanBitrate

        videoStageResult.endTimeMs = eventTimeMs
        val result = finalizeResult()
        if (logger.isDebugEnabled) {
            logger.d("Start bitrate: ${result.startBitrate}")
            logger.d("End bitrate: ${result.endBitrate}")
            logger.d("Rendition shifts: ${result.renditionShifts}")
            logger.d("Final avg bitrate: ${result.meanBitrate}")
            logger.d("Time to first frame (ms): ${result.timeToFirstFrameMs}")
            logger.d("Elapsed time (ms): ${result.elapsedTimeMs}")
            logger.d("Advancement met: ${result.advanceCriteriaMet}")
        }
        // The player is detached before listeners learn the stage is complete.
        cleanupVideoPlayer()
        videoStageListener.onVideoUpdate(
            VideoStageListenerEvent.StageComplete(result)
        )
    }


    private fun onPlayerError(eventTimeMs: Long, error: VideoTestError) {
        // Errors go through the cancel path without a PlayerCancel entry, so the result is still
        // finalized and delivered with the error.
        val result = cancelStageWithResult(eventTimeMs, false)
        videoStageListener.onVideoUpdate(VideoStageListenerEvent.StageError(error, result))
    }

    private fun onPlayerTimeChange(event: VideoPlayerListenerEvent.PlayerOnTime) {
        videoStageListener.onVideoUpdate(
            VideoStageListenerEvent.StageOnProgress(currentTimeMs = event.position)
        )
    }

    private fun onTimeoutError(
        eventTimestamp: Long,
        timeoutType: Timeout,
        timeoutDuration: Long
    ) {
        // Recorded for both stage kinds, even when the timeout ends the stage normally.
        videoStageResult.timeout = timeoutType

        // Timeouts are only treated as errors for ABR stages
        if (videoStageParams.isABRStage) {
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
            // For fixed stages a timeout just stops playback. The stage still completes through
            // PlayerComplete.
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
        // toList() iterates over a copy, so events appended during finalization do not affect this
        // pass.
        val renditionValues = videoStageResult.playerEvents
            .toList()
            .filter {
                it.second is VideoPlayerListenerEvent.PlayerRenditionChange
                        || it.second is VideoPlayerListenerEvent.PlayerPlay
                        || it.second is VideoPlayerListenerEvent.PlayerStall
                        || it.second is VideoPlayerListenerEvent.PlayerComplete
                        || it.second is VideoPlayerListenerEvent.PlayerFirstFrame
            }

        // The first bitrate played after the first frame
        var startBitrate = 0

        // The highest bitrate of the video
        var maximumRenditionBitrate = 0

        var renditionShifts = 0
        var prevTime: Long = videoStageResult.startTimeMs

        // The current bitrate of the video, 0 until a rendition is known
        var lastBitrate = 0
        var foundFirstFrame = false
        var isStalled = false

        var totalPlayTime = 0L

        var stalledMs = 0L

        // Adds the time since the previous event to the total of the given bitrate
        fun updatePlayTime(timestamp: Long, previousTime: Long, bitrate: Int) {
            // Time before first frame, and time while no rendition is known (bitrate 0), is never
            // credited to any bitrate.
            if (foundFirstFrame && bitrate != 0) {
                val playTime = timestamp - previousTime
                val currentPlayTime = videoStageResult.renditionTimeTotals[bitrate] ?: 0L
                videoStageResult.renditionTimeTotals[bitrate] = currentPlayTime + playTime
                totalPlayTime += playTime
            }
        }

        that@ for ((timestamp, renditionEvent) in renditionValues) {
            when (renditionEvent) {
                is VideoPlayerListenerEvent.PlayerFirstFrame -> {
                    foundFirstFrame = true
                    // Seed start and max bitrates with the rendition playing at first frame
                    maximumRenditionBitrate = lastBitrate
                    startBitrate = maximumRenditionBitrate
                }
                is VideoPlayerListenerEvent.PlayerRenditionChange -> {
                    renditionShifts++
                    if (isStalled) {
                        // A rendition change during a stall extends stall time rather than play
                        // time.
                        stalledMs += timestamp - prevTime
                    } else {
                        updatePlayTime(timestamp, prevTime, lastBitrate)
                    }

                    // Bitrates are only tracked once the first frame has been shown
                    if (foundFirstFrame) {
                        maximumRenditionBitrate =
                            maxOf(maximumRenditionBitrate, renditionEvent.renditionBitrate)
                        if (startBitrate == 0) {
                            startBitrate = renditionEvent.renditionBitrate
                        }

                    }
                    lastBitrate = renditionEvent.renditionBitrate
                }
                is VideoPlayerListenerEvent.PlayerPlay -> {
                    // Only count stall time if the player was stalled
                    if (isStalled) stalledMs += timestamp - prevTime
                    isStalled = false
                }
                is VideoPlayerListenerEvent.PlayerStall -> {
                    updatePlayTime(timestamp, prevTime, lastBitrate)
                    isStalled = true

                }
                is VideoPlayerListenerEvent.PlayerComplete -> {
                    if (isStalled) {
                        stalledMs += timestamp - prevTime
                    } else {
                        updatePlayTime(timestamp, prevTime, lastBitrate)
                    }
                }
                else -> break@that
            }

            // Updated for every event, including PlayerFirstFrame, so play time is counted from
            // first frame onward.
            prevTime = timestamp
        }

        // Without at least one rendition change and a first frame, none of the fields below are
        // written. This applies to fixed stages too.
        if (renditionShifts == 0 || !foundFirstFrame) {
            logger.d("Stage had no rendition shifts or did not reach firstFrame")
            return
        }

        // The bitrate with the most play time wins. Ties go to the higher bitrate.
        val mostCommonRendition = videoStageResult.renditionTimeTotals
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

        videoStageResult.renditionShifts = renditionShifts
        videoStageResult.stallMs = stalledMs
        videoStageResult.startBitrate = startBitrate
        videoStageResult.endBitrate = lastBitrate
        videoStageResult.maximumRenditionBitrate = maximumRenditionBitrate

        // A stage with a fixed rendition reports that rendition for every name, whatever the
        // bitrates were.
        videoStageParams.rendition?.let { rendition ->
            videoStageResult.startRendition = rendition.name
            videoStageResult.endRendition = rendition.name
            videoStageResult.maximumRendition = rendition.name
            videoStageResult.mostCommonRendition = rendition.name
        }
            ?: run {
                videoStageResult.startRendition =
                    videoStageParams.playlist.renditionNameForBitrate(videoStageResult.startBitrate)
                videoStageResult.endRendition =
                    videoStageParams.playlist.renditionNameForBitrate(videoStageResult.endBitrate)
                videoStageResult.maximumRendition =
                    videoStageParams.playlist.renditionNameForBitrate(maximumRenditionBitrate)
                videoStageResult.mostCommonRendition =
                    mostCommonRendition?.let {
                        videoStageParams.playlist.renditionNameForBitrate(it.first)
                    } ?: "Unknown"
            }


        // elapsedTimeMs is non-null here because foundFirstFrame implies firstFrameMs was set.
        // Example: 10000 ms elapsed with 2000 ms stalled gives stallRatio 0.25 and
        // bufferPercentage 20. If all elapsed time was stalled, the double division yields
        // Infinity.
        val duration = videoStageResult.elapsedTimeMs!!.toDouble()
        val stalled = videoStageResult.stallMs.toDouble()
        videoStageResult.stallRatio = ((stalled / (duration - stalled)).toFloat())
        videoStageResult.bufferPercentage = (stalled / duration * 100).toFloat()

        if (videoStageParams.isABRStage && totalPlayTime > 0) {
            val sumIndicatedBitrates = videoStageResult.renditionTimeTotals
                .toList()
                .sumOf { p ->
                    (p.first * p.second)
                }

            // Time-weighted mean using integer division. Example: 2000 for 3000 ms plus 4000 for
            // 1000 ms gives 10,000,000 / 4000 = 2500.
            videoStageResult.meanIndicatedBitrate = (sumIndicatedBitrates / totalPlayTime).toInt()
        }

        if (logger.isDebugEnabled) {
            logger.d("calcBitrateAggregates() Summary")
            logger.d("Playtime Events: $renditionValues")
            logger.d("Rendition time totals (ms): ${videoStageResult.renditionTimeTotals}")
            logger.d("The video stalled time (ms): ${videoStageResult.stallMs}")
            logger.d("Stall ratio: ${videoStageResult.stallRatio}")
            logger.d("Buffer percentage: ${videoStageResult.bufferPercentage}")
            logger.d("MeanIndicatedBitrate: ${videoStageResult.meanIndicatedBitrate}")
        }
    }

    /**
     * Find the elapsed time [firstFrameMs, endTime]
     */
    private fun calcElapsedTime() {
        // Left unchanged when no first frame was shown.
        videoStageResult.firstFrameMs?.run {
            videoStageResult.elapsedTimeMs = videoStageResult.endTimeMs - this
        }
    }

    private fun finalizeResult(): VideoStageResult {
        // Order matters. Elapsed time feeds calcBitrateAggregates, which fills
        // renditionTimeTotals. Both, plus the expected max bitrate, feed the advancement checks.
        calcElapsedTime()
        calcBitrateAggregates()
        calcExpectedMaxRenditionBitrate()
        if (videoStageParams.isABRStage) {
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

        val screenHeight = videoStageResult.playerResolutionHeight
        val screenWidth = videoStageResult.playerResolutionWidth

        // Takes the last rendition in list order that fits the player's width and height. Which
        // one that is depends on the playlist's ordering.
        renditionList.lastOrNull {
            it.resolution.widthPx <= screenWidth && it.resolution.heightPx <= screenHeight
        }?.let { rendition ->
            expectedMaxRenditionBitrate = rendition.bitrate
        }

        videoStageResult.expectedMaxRenditionBitrate = expectedMaxRenditionBitrate

        if (logger.isDebugEnabled) {
            val expectedMaxRendition =
                videoStageParams.playlist.renditions.find { rendition ->
                    rendition.bitrate == videoStageResult.expectedMaxRenditionBitrate
                }

            logger.d(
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
        // These are the bitrates at or above the expected maximum. Their play time counts toward
        // advancement.
        val maxRenditionEventTotalTime = videoStageResult.renditionTimeTotals
            .keys
            .mapNotNull {
                if (it >= videoStageResult.expectedMaxRenditionBitrate) {
                    it
                } else {
                    null
                }
            }

        if (maxRenditionEventTotalTime.isEmpty()) {
            logger.d("We never saw the expected rendition!")
            videoStageResult.advanceCriteriaMet = false
            return
        }

        val totalPlayTime = videoStageResult.renditionTimeTotals.values.sum().toDouble()
        if (totalPlayTime == 0.toDouble()) {
            videoStageResult.advanceCriteriaMet = false
            videoStageResult.didMeetExpectedResolution = videoStageResult.advanceCriteriaMet
            videoStageResult.maxRenditionPercentage = 0
            return
        }

        val maxRenditionTotalTime = maxRenditionEventTotalTime
            .fold(0L) { timeTotal, key ->
                timeTotal + videoStageResult.renditionTimeTotals[key]!!
            }

        // Example: 6000 ms at or above the expected bitrate out of 8000 ms gives 75.
        videoStageResult.maxRenditionPercentage =
            ((maxRenditionTotalTime / totalPlayTime) * 100).roundToInt()

        videoStageResult.advanceCriteriaMet =
            videoStageResult.maxRenditionPercentage >= videoStageParams.stageConfig.advancePercentage

        videoStageResult.didMeetExpectedResolution = videoStageResult.advanceCriteriaMet

        if (logger.isDebugEnabled) {
            logger.d("Max rendition playtime (ms): $maxRenditionTotalTime")
            logger.d("Playtime (ms): $totalPlayTime")
            logger.d("Rendition Percentage: ${videoStageResult.maxRenditionPercentage}")
            logger.d("Percentage required: ${videoStageParams.stageConfig.advancePercentage}")
            logger.d("Advance Criteria Met: ${videoStageResult.advanceCriteriaMet}")
        }
    }

    /**
     * Determines if required stall% has been met.
     */
    private fun calcFixedAdvancementMet() {
        val percent = videoStageResult.bufferPercentage
        // Here advancePercentage is an upper bound on buffering: a first frame must have been
        // shown and bufferPercentage must not exceed it. For ABR stages the same value is a lower
        // bound.
        videoStageResult.advanceCriteriaMet = videoStageResult.firstFrameMs != null
                && percent != null
                && percent <= videoStageParams.stageConfig.advancePercentage

        var playedExpectedResolution = false

        if (videoStageResult.advanceCriteriaMet) {
            // With no fixed rendition, -1 never reaches a non-negative expected bitrate.
            val bitrate = videoStageParams.rendition?.bitrate ?: -1
            playedExpectedResolution = bitrate >= videoStageResult.expectedMaxRenditionBitrate
        }

        videoStageResult.didMeetExpectedResolution = playedExpectedResolution
    }
}
