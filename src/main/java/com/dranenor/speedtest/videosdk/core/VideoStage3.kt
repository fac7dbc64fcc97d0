/*
 * Runs one video playback stage from start to finish. run() attaches a player, creates a fresh
 * StageResult and arms a loading timeout. onPlayerEvent then stores every player event in the
 * result's samples with a monotonic timestamp, and drives the timers and listener updates from it.
 * The stage ends in one of three ways: PlayerComplete (onStageEnd), a player error or timeout
 * (finishWithError), or cancellation. Each ending path calls finalizeResult, which replays the
 * stored samples to compute playtime, stall, bitrate and advancement figures. run() must succeed
 * before any event, cancel or timeout, because the player and result are only assigned there.
 */
package com.dranenor.speedtest.videosdk.core

import com.obrazo.sdk.speedtestvideo.VideoTestError
import kotlin.math.max
import kotlin.math.roundToInt

/** The older generation of the stage VideoStageImpl builds; the interface it implements holds the name VideoStage. */
internal class VideoStage3(
        override val videoPlayerResourceManager: VideoPlayerResourceManager,
        override val videoStageParams: VideoStageParams,
        private val videoStageListener: VideoStageListener
) : VideoStage, StageTask {
    private val logger = FileLogger("VideoStage.kt")

    //region Stage/StageTask Instance Vars
    private lateinit var videoStageResult: StageResult
    /**
     * Assigned only in run()'s success branch, together with videoStageResult, so stop and cancel
     * paths depend on run() having succeeded first.
     */
    private lateinit var videoPlayer: VideoPlayer

    /**
     * Armed in run() with startTimeoutMs and cancelled in onFirstFrame, so the LOADING timeout can
     * only fire if no first frame arrives in time.
     */
    private var loadingTimer: Cancellable? = null
    /**
     * Created at the first frame with durationMs; on expiry it calls stopPlayer. It is paused
     * while playback is stalled and resumed when buffering ends, so stall time is kept out of the
     * counted duration.
     */
    private var playtimeTimer: Timer? = null
    /**
     * Created lazily at the first stall and afterwards only paused and resumed, never recreated,
     * so every stall in the stage draws on the one instance started with timeoutMs minus
     * durationMs.
     */
    private var stallTimer: Timer? = null

    /**
     * Set by cancel() and never reset; it blocks both recording and handling of a PlayerComplete
     * raised after cancellation, so no second result is published.
     */
    private var cancelled = false
    //endregion

    //region VideoPlayerResultBus
    override fun onPlayerEvent(event: VideoTestPlayerEvent) {
        // Read once, so the stored sample and the handler it triggers share the same time.
        val timestamp = monotonicMs

        // A call to player.stop() may trigger the PlayerComplete
        // event after the test was cancelled.
        // We ignore that event after cancellation.
        if (!(event is VideoTestPlayerEvent.PlayerComplete && cancelled) ) {
            // The sample is stored before dispatch, so when onStageEnd runs finalizeResult the
            // PlayerComplete that closes the replay is already in samples.
            videoStageResult.samples.add(Pair(timestamp, event))
        }

        // PlayerBuffering is handled as the end of a stall and PlayerStopped as its start, the
        // same meaning calcBitrateAggregates2 gives them; other events, such as rendition changes,
        // are only recorded.
        when (event) {
            is VideoTestPlayerEvent.PlayerComplete -> {
                onStageEnd(timestamp, event)
            }
            is VideoTestPlayerEvent.PlayerFirstFrame -> {
                onFirstFrame(timestamp, event)
            }
            is VideoTestPlayerEvent.PlayerBuffering -> {
                onRebufferEnd()
            }
            is VideoTestPlayerEvent.PlayerStopped -> {
                onRebufferStart()
            }
            is VideoTestPlayerEvent.PlayerError -> {
                // The error result is built from whatever samples exist so far and is sent along
                // with the error.
                finishWithError(timestamp, event.error)
            }
            is VideoTestPlayerEvent.PlayerOnTime -> {
                relayEvent(event)
            }
            else -> {
                // no-op
            }
        }
    }
    //endregion

    //region Timeouts
    private fun onRebufferEnd() {
        // Before the first frame playtimeTimer is still null, so only the stall clock changes
        // here.
        stallTimer?.pause()
        playtimeTimer?.resume()
        videoStageListener.onVideoUpdate(StageUpdate.StageUpdateEvent.Ready)
    }

    private fun onRebufferStart() {
        // The playtime clock stops first, so stalled time never counts toward durationMs.
        playtimeTimer?.pause()

        val s = stallTimer
        if (s == null) {
            // The stall budget is the total timeout minus the playback length, for example 40000 -
            // 30000 = 10000 ms of stalling allowed.
            val playbackTimeoutMs = videoStageParams.stageConfig.timeoutMs - videoStageParams.stageConfig.durationMs
            stallTimer = Timer(playbackTimeoutMs) {
                onTimeout(monotonicMs, Timeout.PLAYBACK, playbackTimeoutMs)
            }
        } else {
            // Resuming keeps the time already used by earlier stalls instead of granting a fresh
            // budget.
            s.resume()
        }

        videoStageListener.onVideoUpdate(StageUpdate.StageUpdateEvent.Stalled)
    }

    private fun relayEvent(event: VideoTestPlayerEvent.PlayerOnTime) {
        // Forwards the player's reported position unchanged as a progress update.
        videoStageListener.onVideoUpdate(StageUpdate.StageOnProgress(event.position))
    }

    private fun onTimeout(
        eventTimestamp: Long,
        timeoutType: Timeout,
        timeoutDuration: Long
    ) {
        // The timeout type is recorded in both branches, so a stage that ends normally after a
        // timeout still reports it.
        videoStageResult.timeout = timeoutType
        // Only when isRenditionMissing is set does a timeout end the stage as an error; otherwise
        // the player is stopped and the usual completion path produces the result.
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
            // finishWithError goes through cancel(), which sets cancelled, so a PlayerComplete
            // caused by the stop is ignored afterwards.
            finishWithError(eventTimestamp, error)
        } else {
            // Test can continue to normal call flow
            stopPlayer()
        }
    }
    //endregion

    private fun calcRenditionPercentage() {
        // Finds what share of the measured playtime ran at or above the expected maximum bitrate;
        // it depends on calcMaxRendition having already set expectedMaxRenditionBitrate. Example:
        // timesByBitrate {800000: 6000, 2500000: 14000} with an expected 2500000 gives keys
        // [2500000], playtime 20000 and playtimeMax 14000, so the share is 70% and the criteria
        // hold when advancePercentage is 70 or less.
        val renditionTimes = videoStageResult.timesByBitrate
        val keys = renditionTimes.keys.filter { key -> key >= videoStageResult.expectedMaxRenditionBitrate }

        if (keys.isEmpty()) {
            logger.debug("We never saw the expected rendition!")
            videoStageResult.advanceCriteriaMet = false
        } else {
            val playtime = renditionTimes.values.sum().toDouble()
            // Zero total playtime would make the division below meaningless, so the percentage is
            // forced to 0 and both criteria flags are set to false.
            if (playtime.equals(0.0)) {
                videoStageResult.advanceCriteriaMet = false
                videoStageResult.didMeetExpectedResolution = videoStageResult.advanceCriteriaMet
                videoStageResult.maxRenditionPercentage = 0
            } else {
                val playtimeMax = keys.fold(0L) { total, key ->
                    total + renditionTimes.getValue(key)
                }

                // playtime is a Double, so the division is floating point before rounding to a
                // whole percent.
                videoStageResult.maxRenditionPercentage = ((playtimeMax / playtime) * 100.0).roundToInt()
                videoStageResult.advanceCriteriaMet =
                    videoStageResult.maxRenditionPercentage >= videoStageParams.stageConfig.advancePercentage
                videoStageResult.didMeetExpectedResolution = videoStageResult.advanceCriteriaMet

                if (logger.isDebugEnabled()) {
                    logger.debug("Max rendition playtime (ms): $playtimeMax")
                    logger.debug("Playtime (ms): $playtime")
                    logger.debug("Rendition Percentage: ${videoStageResult.maxRenditionPercentage}")
                    logger.debug("Percentage required: ${videoStageParams.stageConfig.advancePercentage}")
                    logger.debug("Advance Criteria Met: ${videoStageResult.advanceCriteriaMet}")
                }
            }
        }
    }

    /**
     * Replays the filtered samples in stored order as a small state machine. Each gap between
     * consecutive events of interest is charged either to stall time, when outOfBuffer is set, or
     * to the current rendition through accumulatePlaytime, which also fills timesByBitrate.
     * Summary fields are written only if the stage both reached the first frame and shifted
     * rendition at least once.
     */
    private fun calcBitrateAggregates2() {
        val playtimeEvents = videoStageResult.samples.filter {
            (it.second is VideoTestPlayerEvent.PlayerRenditionChange) ||
                    (it.second is VideoTestPlayerEvent.PlayerBuffering) ||
                    (it.second is VideoTestPlayerEvent.PlayerStopped) ||
                    (it.second is VideoTestPlayerEvent.PlayerComplete) ||
                    (it.second is VideoTestPlayerEvent.PlayerFirstFrame)
        }

        // Initial values
        var previousEventTime = videoStageResult.startTime
        var firstFrameSeen = false
        var playtime = 0L
        // A rendition of 0 means none is known yet; accumulatePlaytime credits nothing while it
        // stays 0.
        var currentRendition = 0
        var maxRendition = 0
        var initialRendition = 0
        var timesShifted = 0
        var outOfBuffer = false
        var stallTime = 0L

        // Walks the player events of interest and populates
        // the StageResult from the time between them.
        for ((eventTime, event) in playtimeEvents) {
            // Example: RenditionChange 800000 at 900, FirstFrame at 1000, Stopped at 5000,
            // Buffering at 6500, RenditionChange 2500000 at 9000, Complete at 15000. This gives
            // 4000 + 2500 = 6500 ms at 800000, 1500 ms of stall and 6000 ms at 2500000, for 12500
            // ms of playtime, 2 shifts, a start of 800000 and a max of 2500000.
            when (event) {
                is VideoTestPlayerEvent.PlayerFirstFrame -> {
                    firstFrameSeen = true

                    // Adopts whatever rendition was announced before the first frame, or 0 if none
                    // was. Because previousEventTime also moves to this event, playtime intervals
                    // begin at the first frame rather than at startTime.
                    maxRendition = currentRendition
                    initialRendition = maxRendition
                }
                is VideoTestPlayerEvent.PlayerRenditionChange -> {
                    // Shifts are counted whether or not the first frame has been seen, so a
                    // rendition announced before playback also counts.
                    timesShifted += 1

                    // Accumulate time since previous event to playtime for last
                    // seen rendition.
                    if (outOfBuffer) {
                        // Accumulate stall time spent between last event and the rendition switch
                        stallTime += (eventTime - previousEventTime)
                    } else {
                        playtime += accumulatePlaytime(firstFrameSeen, eventTime, previousEventTime, currentRendition)
                    }

                    if (firstFrameSeen) {

                        // Set the maxRendition seen by taking the
                        //  highest rendition seen so far and compare
                        //  with the current rendition.
                        maxRendition = max(
                            maxRendition,
                            event.renditionBitrate
                        )

                        // If no rendition was known when the first frame
                        // was rendered, take this one as the initial rendition.
                        if (initialRendition == 0) {
                            initialRendition = event.renditionBitrate
                        }
                    }

                    // Set the new rendition after we've accumulated
                    // time spent at the previous one
                    currentRendition = event.renditionBitrate
                }
                is VideoTestPlayerEvent.PlayerBuffering -> {
                    // Only a Buffering event that follows a Stopped event closes a stall interval;
                    // otherwise it adds nothing and just clears the flag.
                    if (outOfBuffer) {
                        // Accumulate time into stall time
                        stallTime += (eventTime - previousEventTime)
                    }
                    outOfBuffer = false
                }
                is VideoTestPlayerEvent.PlayerStopped -> {
                    // The playing interval up to the stop is credited to the rendition in effect,
                    // and later gaps count as stall until Buffering arrives.
                    playtime += accumulatePlaytime(firstFrameSeen, eventTime, previousEventTime, currentRendition)

                    outOfBuffer = true
                }
                is VideoTestPlayerEvent.PlayerComplete -> {
                    // The last interval before completion is charged according to whether the
                    // player was stalled at that moment.
                    if (outOfBuffer) {
                        stallTime += (eventTime - previousEventTime)
                    } else {
                        playtime += accumulatePlaytime(firstFrameSeen, eventTime, previousEventTime, currentRendition)
                    }
                }
                else -> break
            }

            // Set the eventTime of the last event of interest as we've
            // processed it and if this _isn't_ the last event of interest
            // we will need to calculate the time since the last one.
            previousEventTime = eventTime
        }

        // When this check fails, the fields below keep their defaults, although timesByBitrate has
        // already been filled during the replay.
        if ((timesShifted == 0) || !firstFrameSeen) {
            logger.debug("Stage had no rendition shifts or did not reach firstFrame")
        } else {

            // Find the rendition with the most playtime
            // from the rendition times map. In case of ties
            // take the higher rendition
            val renditionSummary = videoStageResult.timesByBitrate.toList()
            // Orders entries by accumulated time, and by bitrate on a tie, so the higher bitrate
            // wins. Example: {800000: 6500, 2500000: 6000} yields 800000. An empty map yields
            // null, which becomes "Unknown" below.
            val maxRenditionSeen = renditionSummary.maxWithOrNull(Comparator{ pair1, pair2 ->
                when {
                    pair1.second == pair2.second -> {
                        pair1.first - pair2.first
                    }

                    pair1.second < pair2.second -> {
                        -1
                    }

                    else -> {
                        1
                    }
                }
            })

            videoStageResult.renditionChanges = timesShifted
            videoStageResult.stallMs = stallTime
            videoStageResult.startBitrate = initialRendition
            videoStageResult.endBitrate = currentRendition
            videoStageResult.maximumRenditionBitrate = maxRendition

            // If the user forced a rendition, the versions have to match
            // the forced test
            if (videoStageParams.rendition != null) {
                // A forced rendition has a name, so all four rendition names report it instead of
                // looking up the recorded bitrates.
                videoStageResult.startRendition = videoStageParams.rendition!!.name
                videoStageResult.endRendition = videoStageParams.rendition!!.name
                videoStageResult.maximumRendition = videoStageParams.rendition!!.name
                videoStageResult.mostCommonRendition = videoStageParams.rendition!!.name
            } else {
                // Convert known bitrates to resolution tags
                videoStageResult.startRendition = videoStageParams.playlist.getNameForBitrate(videoStageResult.startBitrate)
                videoStageResult.endRendition = videoStageParams.playlist.getNameForBitrate(videoStageResult.endBitrate)
                videoStageResult.maximumRendition = videoStageParams.playlist.getNameForBitrate(videoStageResult.maximumRenditionBitrate)
                // Bitrates are turned into names through the playlist; the most common one falls
                // back to "Unknown" when no time was recorded.
                videoStageResult.mostCommonRendition = maxRenditionSeen?.let { videoStageParams.playlist.getNameForBitrate(it.first) } ?: "Unknown"
            }
            // elapsedTimeMs is non-null here because firstFrameSeen implies onFirstFrame set
            // startupMs and calcFirstFrameDelay ran first. Example: elapsed 14000 and stall 1500
            // give a ratio of 1500 / 12500 = 0.12 and a buffer percentage of 1500 / 14000 * 100 ≈
            // 10.71.
            videoStageResult.stallRatio = (videoStageResult.stallMs.toDouble() /
                (videoStageResult.elapsedTimeMs!!.toDouble() - videoStageResult.stallMs.toDouble())).toFloat()
            videoStageResult.bufferPercentage = ((videoStageResult.stallMs.toDouble() /
                videoStageResult.elapsedTimeMs!!.toDouble()) * 100).toFloat()

            // A time-weighted mean using Long integer division. Example: (800000 * 6500 + 2500000
            // * 6000) / 12500 = 20200000000 / 12500 = 1616000.
            if (videoStageParams.isRenditionMissing && playtime > 0) {
                val playtimeBitrateTotal = renditionSummary.fold(0L) { sum, pair ->
                    sum + (pair.first * pair.second)
                }
                videoStageResult.meanIndicatedBitrate = (playtimeBitrateTotal / playtime).toInt()
            }

            if (logger.isDebugEnabled()) {
                logger.debug("calcBitrateAggregates() Summary")
                logger.debug("Playtime Events: $playtimeEvents")
                logger.debug("Rendition time totals (ms): ${videoStageResult.timesByBitrate}")
                logger.debug("The video stalled time (ms): ${videoStageResult.stallMs}")
                logger.debug("Stall ratio: ${videoStageResult.stallRatio}")
                logger.debug("Buffer percentage: ${videoStageResult.bufferPercentage}")
                logger.debug("MeanIndicatedBitrate: ${videoStageResult.meanIndicatedBitrate}")
            }
        }
    }

    /**
     * Returns the length of the interval and adds it to the current rendition's total in
     * timesByBitrate. It returns 0 and changes nothing before the first frame or while the
     * rendition is 0, so the caller's playtime and the map always agree.
     */
    private fun accumulatePlaytime(firstFrameSeen: Boolean, eventTime: Long, previousEventTime: Long, currentRendition: Int): Long {
        var playtime = 0L
        // Track time spent at a resolution, only once the
        // first frame was reached and a rendition bitrate is set.
        if (firstFrameSeen && currentRendition != 0) {
            playtime = eventTime - previousEventTime
            var accumulatedBitrateTime = videoStageResult.timesByBitrate[currentRendition]
            if (accumulatedBitrateTime == null) {
                accumulatedBitrateTime = 0L
            }
            accumulatedBitrateTime += playtime

            // Write accumulated time back
            // to map by rendition
            videoStageResult.timesByBitrate[currentRendition] = accumulatedBitrateTime
        }
        return playtime
    }

    /**
     * Computes the playback time from the first frame to endMs, not the startup delay, which
     * onFirstFrame already stores in firstFrameMs. It must run before calcBitrateAggregates2,
     * which reads elapsedTimeMs.
     */
    private fun calcFirstFrameDelay() {
        if (videoStageResult.startupMs != null) {
            // Time between the first frame and the end
            // of the stage is spent in playback
            videoStageResult.elapsedTimeMs = videoStageResult.endMs!! - videoStageResult.startupMs!!
        }
    }


    /**
     * findLast returns the last playlist entry whose dimensions fit inside the player, which is
     * the largest fitting one when the playlist is in ascending order. Example: a 1280x720 player
     * with 480p, 720p and 1080p entries selects 720p. With unknown dimensions, or when nothing
     * fits, the lowest bitrate is used; an empty rendition list makes the !! throw.
     */
    private fun calcMaxRendition() {
        val sortedRenditions = videoStageParams.playlist.renditions
        val minRendition = sortedRenditions.minByOrNull { it.bitrate }!!.bitrate
        val playerHeight = videoStageResult.playerResolutionHeight ?: 0
        val playerWidth = videoStageResult.playerResolutionWidth ?: 0

        // Find most appropriate maxRendition for playerHeight,
        // walking list from high to low to select most relevant
        val maxRendition = sortedRenditions.findLast { rendition ->
            (rendition.resolution.widthPx <= playerWidth) &&
                    (rendition.resolution.heightPx <= playerHeight)
        }
        videoStageResult.expectedMaxRenditionBitrate = maxRendition?.bitrate ?: minRendition

        if (logger.isDebugEnabled()) {
            logger.debug(
                "Max rendition expected: ${videoStageResult.expectedMaxRenditionBitrate} (${sortedRenditions.firstOrNull{ it.bitrate == videoStageResult.expectedMaxRenditionBitrate}}p)"
            )
        }
    }

    /**
     * Advancement requires a first frame and a bufferPercentage no greater than advancePercentage.
     * A stage whose aggregates were skipped has no bufferPercentage, so it fails.
     */
    private fun calcAdvanceCriteria() {
        val bufferPercentage = videoStageResult.bufferPercentage
        val firstFrameTimeMs = videoStageResult.startupMs

        // Calculate if we were able to stay within the buffer percentage
        // and reached the first frame
        videoStageResult.advanceCriteriaMet =
            (firstFrameTimeMs != null) && (bufferPercentage != null) &&
            (bufferPercentage <= videoStageParams.stageConfig.advancePercentage)

        // If the rendition criteria were met (stage stayed within
        // buffer percentage & achieved first frame) and the
        // renditionSelected >= expectedRendition, we can advance
        videoStageResult.didMeetExpectedResolution = (videoStageResult.advanceCriteriaMet
            && ((videoStageParams.rendition?.bitrate ?: -1) >= videoStageResult.expectedMaxRenditionBitrate))
    }

    /**
     * The timers are nulled as well as cancelled, so a later stall builds a new stall timer and
     * repeated calls do nothing.
     */
    private fun cancelTimers() {
        loadingTimer?.cancel()
        playtimeTimer?.cancel()
        stallTimer?.cancel()
        loadingTimer = null
        playtimeTimer = null
        stallTimer = null
    }

    private fun releaseResources() {
        videoPlayerResourceManager.detachVideoPlayer()
    }

    /**
     * Order matters: elapsed time feeds the aggregates, and the expected maximum rendition must
     * exist before calcRenditionPercentage. Runs on normal completion and on every cancellation.
     */
    private fun finalizeResult(): StageResult {
        calcFirstFrameDelay()
        calcBitrateAggregates2()
        calcMaxRendition()

        if (videoStageParams.isRenditionMissing) {
            calcRenditionPercentage()
        } else {
            calcAdvanceCriteria()
        }

        return videoStageResult
    }

    /**
     * Timers are cancelled before stopping, so no timeout fires during shutdown; cancelled stays
     * false, so a PlayerComplete that follows finalizes normally.
     */
    private fun stopPlayer() {
        cancelTimers()
        videoPlayer.stop()
    }

    private fun onStageEnd(eventTimeMs: Long, event: VideoTestPlayerEvent.PlayerComplete) {
        // After cancellation the result has already been produced by cancelStageWithResult, so a
        // late completion is dropped here as well.
        if (cancelled) {
            return
        }

        videoStageResult.meanBitrate = event.meanBitrate
        videoStageResult.endMs = eventTimeMs

        val result = finalizeResult()

        if (logger.isDebugEnabled()) {
            logger.debug("Start bitrate: " + result.startBitrate)
            logger.debug("End bitrate: " + result.endBitrate)
            logger.debug("Rendition shifts: " + result.renditionChanges)
            logger.debug("Final avg bitrate: " + result.meanBitrate)
            logger.debug("Time to first frame (ms): " + result.firstFrameMs)
            logger.debug("Elapsed time (ms): " + result.elapsedTimeMs)
            logger.debug("Advancement met: " + result.advanceCriteriaMet)
        }

        // Timers and the player are released only after the result has been computed from the
        // samples.
        cancelTimers()
        releaseResources()
        videoStageListener.onVideoUpdate(StageUpdate.StageComplete(result))
    }

    private fun finishWithError(
        eventTimeMs: Long,
        error: VideoTestError
    ) {
        // Passing false adds no synthetic sample; the cancellation still marks the stage cancelled
        // before finalizing.
        val result = cancelStageWithResult(eventTimeMs, false)
        videoStageListener.onVideoUpdate(StageUpdate.StageError(error, result))
    }

    private fun onFirstFrame(eventTimeMs: Long, event: VideoTestPlayerEvent.PlayerFirstFrame) {
        loadingTimer?.cancel()
        // The playback duration starts counting only at the first frame, not at prepare().
        playtimeTimer = Timer(videoStageParams.stageConfig.durationMs) { stopPlayer() }

        videoStageResult.startupMs = eventTimeMs
        // Measured against the startTime taken in run() just before prepare().
        videoStageResult.firstFrameMs = eventTimeMs - videoStageResult.startTime
        videoStageResult.playerResolutionHeight = event.playerHeight
        videoStageResult.playerResolutionWidth = event.playerWidth
        videoStageListener.onVideoUpdate(StageUpdate.StageUpdateEvent.Started)
    }

    //region StageTask
    override fun cancelStageWithResult(
        eventTimeMs: Long,
        isUserCancelled: Boolean
    ): StageResult {
        // Inject a fake PlayerEvent when the user cancelled
        if (isUserCancelled) {
            videoStageResult.samples.add(Pair(eventTimeMs, VideoTestPlayerEvent.PlayerStarted))
        }
        // cancel() runs before endMs is set and the result is finalized, so any PlayerComplete
        // raised by the stop is already filtered out and cannot publish a second result.
        cancel()
        videoStageResult.endMs = eventTimeMs
        return finalizeResult()
    }

    override fun cancel() {
        // The flag is set before the player is stopped, so a PlayerComplete emitted by stop() is
        // ignored.
        cancelled = true
        cancelTimers()

        videoPlayer.stop()
        releaseResources()
        logger.debug("VideoStage canceled!")
    }
    //endregion

    override fun run() {
        // Begin Stage by loading the video player
        videoPlayerResourceManager.createAndAttachVideoPlayer(
            videoStageParams.url,
            videoStageParams.playlist.renditions,
            videoStageParams.stageType
        ).onSuccess { videoPlayer ->
            this.videoPlayer = videoPlayer
            // The listener is set before prepare(), so the earliest player events reach
            // onPlayerEvent.
            videoPlayer.listener = this
            videoStageResult = StageResult(videoStageParams.url, videoStageParams.stageType)
            videoStageResult.samples.clear()
            videoStageListener.onVideoUpdate(StageUpdate.StageStart(videoStageParams.stageType))
            // This is the base for firstFrameMs and the starting previousEventTime in
            // calcBitrateAggregates2.
            videoStageResult.startTime = monotonicMs
            videoPlayer.prepare()
            // If no first frame arrives within startTimeoutMs, onTimeout records a LOADING
            // timeout.
            loadingTimer = newTicker(videoStageParams.stageConfig.startTimeoutMs) {
                onTimeout(
                    monotonicMs,
                    Timeout.LOADING,
                    videoStageParams.stageConfig.startTimeoutMs
                )
            }
        }.onFailure {
            // No StageResult exists on this path, so the error is reported with a null result.
            videoStageListener.onVideoUpdate(StageUpdate.StageError(it, null))
        }
    }
}
