/*
 * Builds a video test report from a suite result for each of three outcomes: completed, failed
 * with an error, or cancelled by the user. Each entry point takes the first stage result as the
 * shared source for playlist, resolution, adaptive-stage and user-result data, and turns every
 * non-adaptive stage into a fixed-stage entry. On error or cancel, the stage that was running gets
 * a reduced entry carrying the stage error: the adaptive entry when the suite state is ABR,
 * otherwise the last fixed entry. Each stage's samples and updates are merged into one
 * timestamp-ordered timeline and mapped to report event types. The test-quality flag and the
 * config are instance state shared across calls, so setConfig should run before reports are built.
 */
package com.dranenor.speedtest.videosdk.core

import com.dranenor.speedtest.videosdk.core.config.VideoTestConfig
import com.dranenor.speedtestmobilereports.model.Video
import com.dranenor.speedtestmobilereports.model.VideoAdaptive
import com.dranenor.speedtestmobilereports.model.VideoAdaptiveEvent
import com.dranenor.speedtestmobilereports.model.VideoError
import com.dranenor.speedtestmobilereports.model.VideoErrorSuberrors
import com.dranenor.speedtestmobilereports.model.VideoFixed
import com.dranenor.speedtestmobilereports.model.VideoFixedEvent
import com.dranenor.speedtestmobilereports.model.VideoPlaylist
import com.dranenor.speedtestmobilereports.model.VideoResolution
import com.dranenor.speedtestmobilereports.model.VideoStageError
import com.dranenor.speedtestmobilereports.model.VideoStageErrorSuberrors
import com.dranenor.speedtestmobilereports.model.VideoUserResult
import com.obrazo.sdk.speedtestvideo.VideoTestError

class VideoSubReportBuilderImpl() : VideoSubReportBuilder {

    /**
     * Starts as bad and is switched to good by the common adaptive and fixed builders whenever a
     * stage met its expected resolution; nothing in this class sets it back to bad, so a good
     * result carries over into later reports built by the same instance.
     */
    private var reportedTestQualityResult = VideoUserResult.TestQuality.bad
    /**
     * Null until setConfig is called; it is passed as-is to renditionByBitrate for every adaptive
     * event.
     */
    private var config : VideoTestConfig? = null

    @SuppressWarnings("LongMethod", "CyclomaticComplexMethod")
    override fun buildVideoReportOnComplete(videoSuiteResult: VideoSuiteResult): Video {
        val report = Video()

        // With no stage results, the report is a freshly constructed Video with none of the
        // sections below assigned.
        if (videoSuiteResult.stageResults.isEmpty()) {
            return report
        }

        // The first stage result supplies the playlist, resolution, adaptive section and user
        // result; fixed entries come from the whole list.
        val common = videoSuiteResult.stageResults.first()

        report.playlist = buildPlaylistReport(common, videoSuiteResult.colo)
        report.resolution = buildResolutionReport(common)
        report.adaptive = buildAdaptiveStageReport(common)
        // Receives the full list; adaptive-type stages are filtered out inside, so the first stage
        // does not also appear as a fixed entry.
        report.fixed = buildFixedStageReport(videoSuiteResult.stageResults)
        // Must run after the adaptive and fixed builders, because those set
        // reportedTestQualityResult to good as a side effect; built earlier, it would report the
        // quality left from the previous call.
        report.userResult = buildVideoUserResultReport(common, videoSuiteResult.maximumResolution)

        return report
    }

    private fun buildVideoUserResultReport(common: StageResult, maxResolution: String): VideoUserResult {
        val userResult = VideoUserResult()
        // A null first-frame time stays null; otherwise the Long is narrowed with toInt.
        userResult.loadTimeMs = common.firstFrameMs?.toInt()
        userResult.maxResolution = maxResolution
        // The stall percentage is taken from the first stage's bufferPercentage.
        userResult.stallPercentage = common.bufferPercentage
        userResult.testQuality = reportedTestQualityResult
        return userResult
    }

    @SuppressWarnings("ReturnCount")
    override fun buildVideoReportOnError(error: VideoTestError, videoSuiteResult: VideoSuiteResult): Video {
        val videoReport = Video()

        // Map the test error onto the report's suite-level and stage-level error types
        val(errorType: VideoError.Type, stageErrorType: VideoStageError.Type) = when (error) {
            is VideoTestError.VideoPlayerLoadTimeout -> ErrorTypes(VideoError.Type.startTimeout, VideoStageError.Type.startTimeout)
            is VideoTestError.VideoPlayerPlaybackException -> ErrorTypes(VideoError.Type.playerError, VideoStageError.Type.playerError)
            is VideoTestError.VideoPlayerStallTimeout -> ErrorTypes(VideoError.Type.timeout, VideoStageError.Type.timeout)
            is VideoTestError.ConfigProviderFailed -> ErrorTypes(VideoError.Type.noConfig, VideoStageError.Type.unknown)
            is VideoTestError.InvalidConfig -> ErrorTypes(VideoError.Type.noConfig, VideoStageError.Type.unknown)
            is VideoTestError.UserBackgrounded -> ErrorTypes(VideoError.Type.userBackground, VideoStageError.Type.userBackground)
            else -> {
                // Any error class not matched above, for example a new VideoTestError subtype, is
                // reported as unknown at both the suite and stage level. Config failures have no
                // stage-specific type, so their stage error is also unknown.
                ErrorTypes(VideoError.Type.unknown, VideoStageError.Type.unknown)
            }
        }

        val videoError = VideoError().apply {
            this.type = errorType
            this.message = error.message
            // The safe call keeps suberrors null, not an empty array, when mapSubErrors returns
            // null.
            this.suberrors = error.mapSubErrors { cause ->
                VideoErrorSuberrors(cause)
            }?.toTypedArray()
        }
        // Built from the same message and causes as the suite error, but only attached if a stage
        // section exists further down.
        val videoStageError = VideoStageError().apply {
            this.type = stageErrorType
            this.message = error.message
            this.suberrors = error.mapSubErrors { cause ->
                VideoStageErrorSuberrors(cause)
            }?.toTypedArray()
        }

        videoReport.error = videoError

        // A suite still configuring yields a report carrying only the suite-level error, with no
        // playlist, resolution or stage sections.
        if (videoSuiteResult.state == VideoSuiteState.CONFIGURING) {
            return videoReport
        }

        if (videoSuiteResult.stageResults.isEmpty()) {
            return videoReport
        }

        val common = videoSuiteResult.stageResults.first()

        videoReport.playlist = buildPlaylistReport(common, videoSuiteResult.colo)
        videoReport.resolution = buildResolutionReport(common)

        // The state decides which stage gets the error: ABR means the adaptive stage was running,
        // so only a reduced adaptive entry is written; any other state gets a full adaptive entry
        // plus fixed entries whose last one is reduced.
        when (videoSuiteResult.state) {
            VideoSuiteState.ABR -> {
                videoReport.adaptive = buildRestrictedAdaptiveStageReport(common)
                // This replaces any timeout error that buildCommonAdaptiveStageReport put on the
                // adaptive entry.
                videoReport.adaptive?.error = videoStageError
            }
            else -> {
                videoReport.adaptive = buildAdaptiveStageReport(common)
                // This requires at least one non-adaptive stage in the list; see
                // buildRestrictedFixedStageReport.
                val fixed = buildRestrictedFixedStageReport(videoSuiteResult.stageResults)
                videoReport.fixed = fixed
                if (fixed.isNotEmpty()) {
                    // Overwrites any timeout or stage error that buildCommonFixedStageReportItem
                    // set on the last fixed entry.
                    videoReport.fixed?.get(fixed.size - 1)?.error = videoStageError
                }
            }
        }

        return videoReport
    }

    /**
     * Follows the same flow as buildVideoReportOnError, but uses fixed userCancel types and a
     * fixed message instead of mapping an error.
     */
    override fun buildVideoReportOnCancel(videoSuiteResult: VideoSuiteResult): Video {
        val videoReport = Video()

        val videoError = VideoError().apply {
            type = VideoError.Type.userCancel
            message = "User Cancelled"
        }
        val videoStageError = VideoStageError().apply {
            type = VideoStageError.Type.userCancel
            message = "User Cancelled"
        }

        videoReport.error = videoError

        // As with errors, a cancel during configuration reports only the suite-level error.
        if (videoSuiteResult.state == VideoSuiteState.CONFIGURING) {
            return videoReport
        }

        if (videoSuiteResult.stageResults.isEmpty()) {
            return videoReport
        }

        val common = videoSuiteResult.stageResults.first()

        videoReport.playlist = buildPlaylistReport(common, videoSuiteResult.colo)
        videoReport.resolution = buildResolutionReport(common)

        when (videoSuiteResult.state) {
            VideoSuiteState.ABR -> {
                videoReport.adaptive = buildRestrictedAdaptiveStageReport(common)
                videoReport.adaptive?.error = videoStageError
            }
            else -> {
                videoReport.adaptive = buildAdaptiveStageReport(common)
                val fixed = buildRestrictedFixedStageReport(videoSuiteResult.stageResults)
                videoReport.fixed = fixed
                if (fixed.isNotEmpty()) {
                    videoReport.fixed?.get(fixed.size - 1)?.error = videoStageError
                }
            }
        }

        return videoReport
    }

    /**
     * Lets the error mapping return both types from one when expression and destructure them into
     * two values.
     */
    private data class ErrorTypes(val videoErrorType: VideoError.Type, val videoStageErrorType: VideoStageError.Type)


    private fun buildFixedStageReport(stageResults: List<StageResult>): Array<VideoFixed> {
        /**
         * Every non-adaptive stage becomes a full entry, in the order of the input list.
         */
        return stageResults
                .filter { it.stageType != VideoStage2.AdaptiveStageType }
                .map { buildFixedStageReportItem(it) }
                .toTypedArray()
    }

    private fun buildRestrictedFixedStageReport(stageResults: List<StageResult>): Array<VideoFixed> {
        // Example: stages [ABR, F1, F2, F3] give fixedTypes [F1, F2, F3]; F1 and F2 become full
        // entries and F3 becomes a reduced entry with only the common fields. An empty fixedTypes
        // makes subList(0, -1) throw, so callers need at least one fixed stage.
        val fixedTypes = stageResults.filter { it.stageType != VideoStage2.AdaptiveStageType }
        val base: List<VideoFixed> = fixedTypes.subList(0, fixedTypes.size - 1).map { buildFixedStageReportItem(it) }
        // The last fixed stage is the one treated as in progress, so elapsed time, stall and
        // bitrate figures are left unset.
        val lastItem = buildRestrictedFixedStageReportItem(fixedTypes.last())
        val list = base.toMutableList()
        list.add(lastItem)
        return list.toTypedArray()
    }

    private fun buildFixedStageReportItem(stageResult: StageResult): VideoFixed {
        val videoFixed = buildCommonFixedStageReportItem(stageResult)
        // Timing fields keep null when the stage has no value; present values are narrowed to Int.
        videoFixed.elapsedMs = stageResult.elapsedTimeMs?.toInt()
        videoFixed.timeToFirstFrameMs = stageResult.firstFrameMs?.toInt()
        videoFixed.advanceCriteriaMet = stageResult.advanceCriteriaMet
        // stallMs is non-null here, unlike the elapsed and first-frame times.
        videoFixed.stallMs = stageResult.stallMs.toInt()
        videoFixed.stallRatio = stageResult.stallRatio
        videoFixed.meanBitrate = stageResult.meanBitrate
        return videoFixed
    }

    private fun buildRestrictedFixedStageReportItem(stageResult: StageResult): VideoFixed {
        return buildCommonFixedStageReportItem(stageResult)
    }

    private fun buildCommonFixedStageReportItem(stageResult: StageResult): VideoFixed {
        val videoFixed = VideoFixed()
        videoFixed.apply {
            // The cast requires a VideoStage2.FixedStageType stage. Callers guarantee this by filtering
            // out ABR stages first.
            rendition = (stageResult.stageType as VideoStage2.FixedStageType).rendition.name
            // A side effect on the shared quality flag: any fixed stage built, including the
            // reduced last one, can mark the test good.
            if (stageResult.didMeetExpectedResolution) {
                reportedTestQualityResult = VideoUserResult.TestQuality.good
            }

            // A LOADING timeout becomes startTimeout, a PLAYBACK timeout becomes timeout, and no
            // timeout leaves the error null for the fallback below.
            error = when (stageResult.timeout) {
                Timeout.LOADING -> {
                    VideoStageError().apply {
                        type = VideoStageError.Type.startTimeout
                        message = "Timeout while loading fixed stage"
                    }
                }
                Timeout.PLAYBACK -> {
                    VideoStageError().apply {
                        type = VideoStageError.Type.timeout
                        message = "Timeout while playing fixed stage"
                    }
                }
                null -> {
                    null
                }
            }

            // Don't overwrite error
            error = if (error != null) {
                error
            } else {
                // The stage's own error is used only when there was no timeout, so a timeout
                // always wins. The adaptive builder has no such fallback.
                stageResult.error
            }

            // Events need the same FixedStageType cast, for the stage bitrate and rendition name.
            events = buildVideoPlayerFixedEvents(stageResult).toTypedArray()
        }
        return videoFixed
    }

    @SuppressWarnings("CyclomaticComplexMethod")
    private fun buildAdaptiveStageReport(common: StageResult): VideoAdaptive {
        val report = buildCommonAdaptiveStageReport(common)
        // Only the full adaptive entry carries timing, stall and bitrate figures; the restricted
        // variant omits them.
        report.elapsedMs = common.elapsedTimeMs?.toInt()
        report.timeToFirstFrameMs = common.firstFrameMs?.toInt()
        report.advanceCriteriaMet = common.advanceCriteriaMet
        report.stallMs = common.stallMs.toInt()
        report.stallRatio = common.stallRatio
        report.meanBitrate = common.meanBitrate
        return report
    }

    private fun buildRestrictedAdaptiveStageReport(common: StageResult): VideoAdaptive {
        return buildCommonAdaptiveStageReport(common)
    }

    @SuppressWarnings("CyclomaticComplexMethod")
    private fun buildCommonAdaptiveStageReport(common: StageResult): VideoAdaptive {
        val report = VideoAdaptive().apply {
            // Rendition fields are copied straight from the stage result without checking against
            // config.
            renditionShifts = common.renditionChanges
            startRendition = common.startRendition
            endRendition = common.endRendition
            majorityRendition = common.mostCommonRendition

            // Only timeouts produce an adaptive error here; the stage result's own error field is
            // not consulted.
            error = when (common.timeout) {
                Timeout.LOADING -> {
                    VideoStageError().apply {
                        type = VideoStageError.Type.startTimeout
                        message = "Timeout while loading ABR stage"
                    }
                }
                Timeout.PLAYBACK -> {
                    VideoStageError().apply {
                        type = VideoStageError.Type.timeout
                        message = "Timeout while playing ABR stage"
                    }
                }
                null -> {
                    null
                }
            }

            // A shared side effect, as in the fixed builder: meeting the expected resolution on
            // the adaptive stage marks the whole test good.
            if (common.didMeetExpectedResolution) {
                reportedTestQualityResult = VideoUserResult.TestQuality.good
            }

            events = buildVideoPlayerAdaptiveEvents(common).toTypedArray()
            meanIndicatedBitrate = common.meanIndicatedBitrate
        }
        return report
    }

    @SuppressWarnings("CyclomaticComplexMethod")
    private fun buildVideoPlayerAdaptiveEvents(common: StageResult): List<VideoAdaptiveEvent> {
        val builtEvents = mutableListOf<VideoAdaptiveEvent>()

        val pairedEvents = mutableListOf<Pair<Long, VideoSuiteListener>>()
        // Samples and updates are merged into one timeline. sortBy is stable, so equal timestamps
        // keep samples before updates. Example: samples at 100 and 300 plus an update at 100 give
        // sample(100), update(100), sample(300).
        pairedEvents.addAll(common.samples)
        pairedEvents.addAll(common.updates)

        if (pairedEvents.size > 1) {
            pairedEvents.sortBy { it.first }
        }

        // Bitrate carried across events: events before the first rendition change report a null
        // bitrate, and later ones report the latest change.
        var lastBitrate: Int? = null

        pairedEvents.forEach {
            val (timestamp, listenerEvent) = it

            when (listenerEvent) {
                is VideoTestPlayerEvent -> {
                    // Updated before the event is built, so a renditionShift event reports the
                    // bitrate being switched to, not the previous one.
                    if (listenerEvent is VideoTestPlayerEvent.PlayerRenditionChange) {
                        lastBitrate = listenerEvent.renditionBitrate
                    }
                    // A null type means the event is dropped from the report; see the mapping
                    // functions below.
                    val eventType = getAdaptiveEventType(listenerEvent)
                    if (eventType != null) {
                        builtEvents.add(VideoAdaptiveEvent(
                                type = eventType,
                                bitrate = lastBitrate,
                                rendition = renditionByBitrate(config, lastBitrate),
                                startTimestamp = timestamp))
                    }
                }
                is StageUpdate -> {
                    val eventType = getAdaptiveEventType(listenerEvent)
                    if (eventType != null) {
                        builtEvents.add(VideoAdaptiveEvent(
                                type = eventType,
                                bitrate = lastBitrate,
                                rendition = renditionByBitrate(config, lastBitrate),
                                startTimestamp = it.first))
                    }
                }
            }
        }

        return builtEvents
    }

    @SuppressWarnings("CyclomaticComplexMethod")
    private fun buildVideoPlayerFixedEvents(common: StageResult): List<VideoFixedEvent> {
        val builtEvents = mutableListOf<VideoFixedEvent>()

        // Flatten event timeline
        val pairedEvents = mutableListOf<Pair<Long, VideoSuiteListener>>()
        pairedEvents.addAll(common.samples)
        pairedEvents.addAll(common.updates)

        if (pairedEvents.size > 1) {
            pairedEvents.sortBy { it.first }
        }

        // A fixed stage plays a single rendition, so every event in it carries that rendition's
        // bitrate and name instead of tracking changes.
        val rendition = (common.stageType as VideoStage2.FixedStageType).rendition.bitrate
        val renditionName = (common.stageType as VideoStage2.FixedStageType).rendition.name

        pairedEvents.forEach {
            val (timestamp, listenerEvent) = it
            // Timeline entries that are neither player events nor stage updates match no branch
            // and produce no event.
            when (listenerEvent) {
                is VideoTestPlayerEvent -> {
                    val eventType = getFixedEventType(listenerEvent)
                    if (eventType != null) {
                        builtEvents.add(VideoFixedEvent(type = eventType,
                                bitrate = rendition,
                                rendition = renditionName,
                                startTimestamp = timestamp))
                    }
                }
                is StageUpdate -> {
                    val eventType = getFixedEventType(listenerEvent)
                    if (eventType != null) {
                        builtEvents.add(VideoFixedEvent(type = eventType,
                                bitrate = rendition,
                                rendition = renditionName,
                                startTimestamp = timestamp))
                    }
                }
            }
        }

        return builtEvents
    }

    @SuppressWarnings("CyclomaticComplexMethod")
    private fun getFixedEventType(it: StageUpdate): VideoFixedEvent.Type? {
        // Only stage starts and stage errors become fixed events; the other stage updates return
        // null and are skipped.
        return when (it) {
            is StageUpdate.StageUpdateEvent.Started -> {
                // Nothing to do here
                null
            }
            is StageUpdate.StageUpdateEvent.Stalled -> {
                // Nothing to do here
                null
            }
            is StageUpdate.StageUpdateEvent.Ready -> {
                // Nothing to do here
                null
            }
            is StageUpdate.StageError -> {
                VideoFixedEvent.Type.failure
            }
            is StageUpdate.StageComplete -> {
                // Nothing to do here
                null
            }
            is StageUpdate.StageStart -> {
                VideoFixedEvent.Type.start
            }
            is StageUpdate.StageOnProgress -> {
                null
            }
        }
    }

    @SuppressWarnings("CyclomaticComplexMethod")
    private fun getFixedEventType(listenerEvent: VideoTestPlayerEvent): VideoFixedEvent.Type? {
        // Unlike the adaptive mapping, rendition changes are dropped here, and player errors are
        // dropped in both.
        return when (listenerEvent) {
            is VideoTestPlayerEvent.PlayerOnTime -> {
                null
            }
            is VideoTestPlayerEvent.PlayerBuffering -> {
                VideoFixedEvent.Type.preplayBuffer
            }
            is VideoTestPlayerEvent.PlayerFirstFrame -> {
                VideoFixedEvent.Type.firstFrame
            }
            is VideoTestPlayerEvent.PlayerPaused -> {
                // A player pause is reported as stalling, and a later PlayerStarted as resume.
                VideoFixedEvent.Type.stalling
            }
            is VideoTestPlayerEvent.PlayerStarted -> {
                VideoFixedEvent.Type.resume
            }
            is VideoTestPlayerEvent.PlayerError -> {
                // Nothing to do here
                null
            }
            is VideoTestPlayerEvent.PlayerRenditionChange -> {
                // Nothing to do here
                null
            }
            is VideoTestPlayerEvent.PlayerStopped -> {
                VideoFixedEvent.Type.cancel
            }
            is VideoTestPlayerEvent.PlayerComplete -> {
                VideoFixedEvent.Type.complete
            }
        }
    }

    @SuppressWarnings("CyclomaticComplexMethod")
    private fun getAdaptiveEventType(listenerEvent: VideoTestPlayerEvent): VideoAdaptiveEvent.Type? {
        // Same as the fixed mapping except that rendition changes become renditionShift events.
        return when (listenerEvent) {
            is VideoTestPlayerEvent.PlayerOnTime -> {
                null
            }
            is VideoTestPlayerEvent.PlayerBuffering -> {
                VideoAdaptiveEvent.Type.preplayBuffer
            }
            is VideoTestPlayerEvent.PlayerFirstFrame -> {
                VideoAdaptiveEvent.Type.firstFrame
            }
            is VideoTestPlayerEvent.PlayerPaused -> {
                VideoAdaptiveEvent.Type.stalling
            }
            is VideoTestPlayerEvent.PlayerStarted -> {
                VideoAdaptiveEvent.Type.resume
            }
            is VideoTestPlayerEvent.PlayerError -> {
                // Nothing to do here
                null
            }
            is VideoTestPlayerEvent.PlayerRenditionChange -> {
                VideoAdaptiveEvent.Type.renditionShift
            }
            is VideoTestPlayerEvent.PlayerStopped -> {
                VideoAdaptiveEvent.Type.cancel
            }
            is VideoTestPlayerEvent.PlayerComplete -> {
                VideoAdaptiveEvent.Type.complete
            }
        }
    }

    private fun getAdaptiveEventType(listenerEvent: StageUpdate): VideoAdaptiveEvent.Type? {
        // Mirrors the fixed stage-update mapping: only StageError and StageStart produce events.
        return when (listenerEvent) {
            is StageUpdate.StageUpdateEvent.Started -> {
                // Nothing to do here
                null
            }
            is StageUpdate.StageUpdateEvent.Stalled -> {
                // Nothing to do here
                null
            }
            is StageUpdate.StageUpdateEvent.Ready -> {
                // Nothing to do here
                null
            }
            is StageUpdate.StageError -> {
                VideoAdaptiveEvent.Type.failure
            }
            is StageUpdate.StageComplete -> {
                // Nothing to do here
                null
            }
            is StageUpdate.StageStart -> {
                VideoAdaptiveEvent.Type.start
            }
            is StageUpdate.StageOnProgress -> {
                null
            }
        }
    }

    private fun buildPlaylistReport(common: StageResult, colo: String): VideoPlaylist {
        // The URL comes from the first stage, while colo comes from the suite result.
        return VideoPlaylist(
                url = common.playlist, colo = colo)
    }

    private fun buildResolutionReport(common: StageResult): VideoResolution {
        // Width and height are the player dimensions recorded on the first stage.
        return VideoResolution(widthPx = common.playerResolutionWidth, heightPx = common.playerResolutionHeight)
    }

    override fun setConfig(config: VideoTestConfig) {
        // Replaces any previous config; adaptive events built before this call get a null config
        // for rendition lookup.
        this.config = config
    }
}
