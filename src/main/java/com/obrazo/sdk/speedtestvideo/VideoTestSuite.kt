/*
 * Runs one video playback test: it validates the config, picks an asset URL, resolves its host,
 * creates a player, plays it, and turns the player's timestamped events into bitrate, stall and
 * rendition statistics. Control passes from start through validateConfig, startWithConfig,
 * startStage, startPlayback and onPlayerResult to onPlayerReady, and player callbacks then arrive
 * through onEvent. Four timers guard the stages: DNS selection, loading to the first frame, test
 * duration, and total stall time. cancelAt is the shared teardown used by user cancellation,
 * failures and timeouts. The steps share mutable state (testData, events, canceled, the timers and
 * the coroutine scope), and because testSuiteParams and videoPlayer are lateinit, teardown checks
 * whether they were set.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl
import com.obrazo.sdk.speedtestvideo.config.ConfigValidator
import com.obrazo.sdk.speedtestvideo.config.VideoTestConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * start begins a run asynchronously. cancel tears it down and returns a result built from whatever
 * data was gathered; Impl never returns null.
 */
internal interface VideoTestSuite {

    fun start()
    fun cancel(isUserCancelled: Boolean): VideoTestResult?

    fun interface Factory {

        // Each call builds a fresh suite, because an Impl keeps per-run state and cancels its
        // scope, so it cannot be reused.
        fun create(
            listener: VideoTestSuiteListener,
            options: Options
        ): VideoTestSuite
    }

    /**
     * Also implements VideoPlayerListener so that onPlayerReady can register it with the player
     * and receive playback events in onEvent.
     */
    class Impl(
        private val resourceManager: VideoPlayerResourceManager,
        private val listener: VideoTestSuiteListener,
        private val options: Options,
        private val configValidator: ConfigValidator = ConfigValidator.Impl(),
        private val dnsResolver: VideoUrlDnsResolver = VideoUrlDnsResolver.Impl(),
        private val headerFetcher: VideoUrlHeaderFetcher = VideoUrlHeaderFetcher.Impl(),
        private val scope: CoroutineScope = MainScope()
    ) : VideoTestSuite, VideoPlayerListener {

        private val logger = Logger("VideoTestSuite.kt")

        /**
         * CONFIGURING until the config validates, then TESTING, and COMPLETE only in
         * onPlayerComplete; cancel and failure leave it unchanged, so the result shows the stage
         * reached.
         */
        private var state = VideoTestState.CONFIGURING
        /**
         * Stays null until startStage, so a cancel or failure before then skips every stats update
         * through the safe calls.
         */
        private var testData: VideoTestData? = null
        /**
         * Suite-level events with their timestamps, copied into testData.testSuiteEvents by
         * buildResult.
         */
        private val events = mutableListOf<Pair<Long, VideoTestSuiteListenerEvent>>()
        /**
         * Set by cancelAt so that a PlayerComplete arriving afterwards is neither logged nor
         * finalized a second time.
         */
        private var canceled = false
        private lateinit var testSuiteParams: TestSuiteParams
        /**
         * Whole seconds, truncated from durationMs: 30500 ms gives 30. Used only for progress.
         */
        private var durationSeconds: Long = 0

        private var urlSelectionTimer: SimpleTimer? = null
        private var loadingTimer: SimpleTimer? = null
        /**
         * Unlike the two SimpleTimers, these are paused and resumed, so they measure accumulated
         * time rather than wall-clock time.
         */
        private var stallTimer: Timer? = null
        private var testDurationTimer: Timer? = null

        private lateinit var videoPlayer: VideoPlayer

        override fun start() {
            // Validation and any error or start events it emits run via runOnUiThread.
            runOnUiThread { validateConfig() }
        }

        override fun cancel(isUserCancelled: Boolean): VideoTestResult? {
            return cancelAt(currentTimeMs(), isUserCancelled)
        }

        /**
         * Takes the event time from the caller so that a failure's own timestamp becomes
         * endTimeMs.
         */
        private fun cancelAt(eventTimeMs: Long, isUserCancelled: Boolean): VideoTestResult {
            // Only a user cancel is logged as a player event; internal failures have already
            // logged their own cause.
            if (isUserCancelled) {
                testData?.playerEvents?.add(eventTimeMs to VideoPlayerListenerEvent.PlayerCancel)
            }
            // Stops pending DNS and header coroutines so that their callbacks cannot start
            // playback or write to testData after teardown.
            scope.cancel()
            canceled = true
            cancelTimers()
            // The player exists only after onPlayerReady, so a cancel during config or DNS must
            // not touch it.
            if (::videoPlayer.isInitialized) {
                videoPlayer.stop()
            }
            releaseResources()

            // Must be set before finalizeStats, because adjustPlaybackStart derives elapsedTimeMs
            // from endTimeMs.
            testData?.endTimeMs = eventTimeMs

            // testSuiteParams is set only once the config validates, and finalizeStats reads it
            // for rendition lookups.
            if (::testSuiteParams.isInitialized) {
                finalizeStats()
            }

            logger.log("VideoTestSuite canceled!")

            return buildResult()
        }

        override fun onEvent(event: VideoPlayerListenerEvent) {

            val eventTimeMs = currentTimeMs()

            // Every event except a PlayerComplete after cancellation is logged before it is
            // dispatched, so the stats loop sees the same order the handlers did.
            if (event !is VideoPlayerListenerEvent.PlayerComplete || !canceled) {
                testData?.playerEvents?.add(eventTimeMs to event)
            }

            when (event) {
                VideoPlayerListenerEvent.PlayerPlay -> {
                    onPlay(eventTimeMs)
                }
                VideoPlayerListenerEvent.PlayerStall -> {
                    onStall(eventTimeMs)
                }
                is VideoPlayerListenerEvent.PlayerRenditionChange -> Unit
                VideoPlayerListenerEvent.PlayerPreplayBuffer -> Unit
                VideoPlayerListenerEvent.PlayerCancel -> Unit
                is VideoPlayerListenerEvent.PlayerError -> {
                    onFailure(eventTimeMs, event.error)
                }
                is VideoPlayerListenerEvent.PlayerFirstFrame -> {
                    onFirstFrame(eventTimeMs, event)
                }
                is VideoPlayerListenerEvent.PlayerOnTime -> {
                    onTestProgress(eventTimeMs, event)
                }
                is VideoPlayerListenerEvent.PlayerComplete -> {
                    onPlayerComplete(eventTimeMs, event)
                }
            }
        }

        /**
         * Reached when the duration timer expires. Unlike the loading and stall timeouts, it
         * reports no failure: it only cancels the timers and stops the player.
         */
        private fun onTestTimeout() {
            cancelTimers()
            videoPlayer.stop()
        }

        private fun onTestProgress(eventTimeMs: Long, event: VideoPlayerListenerEvent.PlayerOnTime) {
            // Fraction of the configured duration played, clamped to 0..1; position 15 with
            // durationSeconds 30 gives 0.5.
            val progress = (event.position / durationSeconds).coerceIn(0F, 1F)
            VideoTestSuiteListenerEvent.Update.SuiteOnTestProgress(progress).also {
                events.add(eventTimeMs to it)
                listener.onEvent(it)
            }
        }

        private fun onFirstFrame(
            eventTimeMs: Long,
            event: VideoPlayerListenerEvent.PlayerFirstFrame
        ) {
            // A first frame ends the loading phase, so the load timeout can no longer fire.
            loadingTimer?.cancel()

            // The duration budget starts at the first frame, not at play, so loading time does not
            // count toward the test length.
            testDurationTimer = Timer(testSuiteParams.durationMs) { onTestTimeout() }
            testData?.firstFrameMs = eventTimeMs
            // startTimeMs is stamped in onPlayerReady just before play2, so a start at 1000 and a
            // first frame at 1800 give 800.
            testData?.timeToFirstFrameMs = eventTimeMs - testData!!.startTimeMs

            // These dimensions later decide the expected maximum rendition in
            // calculateMaxRendition.
            testData?.playerResolutionWidth = event.playerWidth
            testData?.playerResolutionHeight = event.playerHeight

            VideoTestSuiteListenerEvent.Update.SuiteFirstFrame.also {
                events.add(eventTimeMs to it)
                listener.onEvent(it)
            }
        }

        private fun onStall(eventTimeMs: Long) {
            // Stalled time does not consume the duration budget.
            testDurationTimer?.pause()
            if (stallTimer == null) {
                // The stall budget is whatever the overall timeout leaves after the playing time,
                // e.g. 60000 minus 30000 gives 30000 ms. Because the timer is resumed rather than
                // recreated, that budget is shared across all stalls.
                val duration = testSuiteParams.timeoutMs - testSuiteParams.durationMs
                stallTimer = Timer(duration) { onPlaybackTimeout(duration) }
            } else {
                stallTimer?.resume()
            }

            events.add(eventTimeMs to VideoTestSuiteListenerEvent.Update.SuitePlayerStall)
            listener.onEvent(VideoTestSuiteListenerEvent.Update.SuitePlayerStall)
        }

        private fun onPlaybackTimeout(duration: Long) {
            onTimeout(currentTimeMs(), Timeout.PLAYBACK, duration)
        }

        private fun onLoadingTimeout() {
            onTimeout(currentTimeMs(), Timeout.LOADING, testSuiteParams.startTimeoutMs)
        }

        /**
         * Records which timeout fired on testData, then converts it into the matching error
         * carrying the duration.
         */
        private fun onTimeout(eventTimestamp: Long, timeoutType: Timeout, timeoutDuration: Long) {
            testData?.timeout = timeoutType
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
            onFailure(
                eventTimestamp,
                error
            )
        }

        private fun onFailure(eventTimeMs: Long, error: VideoTestError) {
            scope.cancel()
            // Tears down with the failure timestamp. The result is built before the SuiteError is
            // appended to events, so that error is not in the result's testSuiteEvents.
            val result = cancelAt(eventTimeMs, false)
            VideoTestSuiteListenerEvent.SuiteError(error = error, result = result).also {
                events.add(eventTimeMs to it)
                listener.onEvent(it)
            }
        }

        private fun onPlay(eventTimeMs: Long) {
            // Playback resumed: stall time stops accumulating and the duration budget continues.
            stallTimer?.pause()
            testDurationTimer?.resume()
            VideoTestSuiteListenerEvent.Update.SuitePlayerResume.also {
                events.add(eventTimeMs to it)
                listener.onEvent(it)
            }
        }

        private fun onPlayerComplete(
            eventTimeMs: Long,
            playerOnVideoComplete: VideoPlayerListenerEvent.PlayerComplete
        ) {
            // cancelAt has already finalized stats and released resources, so a completion after
            // it is ignored.
            if (canceled) return

            scope.cancel()
            // The player's own mean bitrate is stored unchanged; meanIndicatedBitrate is computed
            // separately from the rendition time totals.
            testData?.meanBitrate = playerOnVideoComplete.meanBitrate
            testData?.endTimeMs = eventTimeMs

            finalizeStats()

            testData?.apply {
                if (logger.isEnabled) {
                    logger.log("Start bitrate: $startBitrate")
                    logger.log("End bitrate: $endBitrate")
                    logger.log("Rendition shifts: $renditionShifts")
                    logger.log("Final avg bitrate: $meanBitrate")
                    logger.log("Time to first frame (ms): $timeToFirstFrameMs")
                    logger.log("Elapsed time (ms): $elapsedTimeMs")
                }
            }

            releaseResources()

            events.add(eventTimeMs to VideoTestSuiteListenerEvent.Update.SuitePlayerComplete)
            // COMPLETE is set only after finalizeStats, so buildResult below reports the finished
            // state.
            state = VideoTestState.COMPLETE
            if (logger.isEnabled) {
                logger.log("Suite complete, result: $testData")
            }
            listener.onEvent(
                VideoTestSuiteListenerEvent.SuiteComplete(buildResult())
            )
        }

        /**
         * Nulling the fields matters beyond cancelling: the DNS callback treats a null
         * urlSelectionTimer as the cue not to start playback.
         */
        private fun cancelTimers() {
            urlSelectionTimer?.cancel()
            loadingTimer?.cancel()
            testDurationTimer?.cancel()
            stallTimer?.cancel()
            urlSelectionTimer = null
            loadingTimer = null
            testDurationTimer = null
            stallTimer = null
        }

        private fun releaseResources() {
            resourceManager.release()
        }

        /**
         * Each SuiteError is copied without its result so that a result does not contain a copy of
         * itself. When testData is null the result falls back to "Unknown" and 100 percent stall.
         */
        private fun buildResult(): VideoTestResult {
            testData?.let {
                it.testSuiteEvents = events.map { (timeMs, event) ->
                    when (event) {
                        is VideoTestSuiteListenerEvent.SuiteError -> {
                            timeMs to VideoTestSuiteListenerEvent.SuiteError(event.error, null)
                        }
                        else -> timeMs to event
                    }
                }.toMutableList()
            }
            return VideoTestResult(
                state,
                testData?.mostCommonRendition ?: "Unknown",
                testData?.stallPercentage ?: 100F,
                testData
            )
        }

        private fun finalizeStats() {
            // Order matters: elapsedTimeMs must exist before calculateBitrateAggregates divides by
            // it.
            adjustPlaybackStart()
            calculateBitrateAggregates()
            calculateMaxRendition()
        }

        private fun adjustPlaybackStart() {
            testData?.apply {
                val firstFrameMs = firstFrameMs
                // Without a first frame, elapsedTimeMs keeps its prior value, and the aggregates
                // return early anyway because firstFrameReached stays false.
                if (firstFrameMs != null) {
                    elapsedTimeMs = endTimeMs - firstFrameMs
                }
            }
        }

        private fun validateConfig() {
            // SuiteStart is sent before validation, so listeners see it even when the config is
            // rejected.
            listener.onEvent(VideoTestSuiteListenerEvent.Update.SuiteStart)
            when (val validationResult = configValidator.validate(options.config)) {
                is Result.Failure -> {
                    // The validation error carries no result because no test data exists yet.
                    reportError(validationResult.error)
                }
                is Result.Success -> {
                    startWithConfig(validationResult.value)
                }
            }
        }

        private fun startWithConfig(videoTestConfig: VideoTestConfig) {
            testSuiteParams = videoTestConfig.toTestSuiteParams()
            // Truncates to whole seconds for progress reporting.
            durationSeconds = testSuiteParams.durationMs / 1_000L
            state = VideoTestState.TESTING
            // Stage start is queued on the UI thread rather than run inline.
            runOnUiThread {
                startStage()
            }
        }

        private fun startStage() {
            val selectedAssetUrl = selectAssetUrl()

            testData = VideoTestData(selectedAssetUrl)
            testData!!.dnsLookupStartTimeMs = currentTimeMs()

            // A 6 s DNS limit; if it fires, the scope is cancelled to stop resolution and playback
            // starts without a host address.
            urlSelectionTimer = createTimer(6_000L) { // dns resolution timeout
                scope.cancel()
                // if dns resolution times out, continue testing
                startPlayback(selectedAssetUrl)
            }

            scope.launch {
                dnsResolver.resolveHost(selectedAssetUrl.url) {
                    val timer = urlSelectionTimer
                    // The timer doubles as a once-only flag: whichever of timeout or resolution
                    // comes first cancels it, and the other sees Cancelled or null and does
                    // nothing, so playback starts only once.
                    if (timer == null || timer.state == SimpleTimer.State.Cancelled) return@resolveHost
                    timer.cancel()
                    testData?.hostAddress = it
                    startPlayback(selectedAssetUrl)
                }
            }
        }

        private fun startPlayback(
            selectedAssetUrl: AssetUrl
        ) {
            val data = testData!!
            // Measured from startStage to here on either path, so a DNS timeout records about 6000
            // ms.
            data.dnsLookupTimeMs = currentTimeMs() - data.dnsLookupStartTimeMs
            resourceManager.createPlayer(
                selectedAssetUrl.url,
                testSuiteParams.video.renditions,
                options.limitAdaptiveVideoResolutionToViewSize
            ) { result ->
                onPlayerResult(
                    data,
                    selectedAssetUrl,
                    result
                )
            }
        }

        private fun selectAssetUrl(): AssetUrl {
            var selectedAssetUrl: AssetUrl? = null
            // keep asking the selector until it returns one of the configured urls
            do {
                // Keeps calling the selector until it returns a URL that is among the configured
                // asset URLs.
                val assetUrl = options.testSuiteAssetUrlSelector.select(testSuiteParams)
                if (assetUrl in testSuiteParams.assetUrls) {
                    selectedAssetUrl = assetUrl
                }
            } while (selectedAssetUrl == null)
            return selectedAssetUrl
        }

        private fun onPlayerResult(
            testData: VideoTestData,
            selectedAssetUrl: AssetUrl,
            playerResult: Result<VideoPlayer>
        ) {
            // A player creation failure is reported with a partial result but without cancelAt, so
            // no stats are finalized.
            playerResult
                .onSuccess { onPlayerReady(testData, selectedAssetUrl, it) }
                .onFailure { notifyError(it) }
        }

        private fun onPlayerReady(
            testData: VideoTestData,
            selectedAssetUrl: AssetUrl,
            videoPlayer: VideoPlayer
        ) {
            this.videoPlayer = videoPlayer
            // Registering here routes all later player callbacks into onEvent.
            videoPlayer.setListener(this)

            // The header fetch runs in parallel with playback and writes colo when it completes.
            scope.launch {
                testData.colo = headerFetcher.fetchColoHeader(selectedAssetUrl.url)
            }

            // Clears earlier player events so the stats cover only this playback.
            testData.playerEvents.clear()
            listener.onEvent(VideoTestSuiteListenerEvent.Update.SuitePlaybackStart(selectedAssetUrl))

            // Stamped right before play2, so time to first frame covers only player startup, not
            // DNS or player creation.
            testData.startTimeMs = currentTimeMs()
            videoPlayer.play2()
            // Armed after play2; onFirstFrame cancels it, otherwise it fails the test after
            // startTimeoutMs.
            loadingTimer = createTimer(testSuiteParams.startTimeoutMs) {
                onLoadingTimeout()
            }
        }

        private fun reportError(error: VideoTestError) {
            listener.onEvent(
                VideoTestSuiteListenerEvent.SuiteError(error = error)
            )
        }

        /**
         * Builds a result from whatever testData holds without tearing anything down.
         */
        private fun notifyError(error: VideoTestError) {
            val result = buildResult()
            listener.onEvent(VideoTestSuiteListenerEvent.SuiteError(error = error, result = result))
        }

        private fun calculateBitrateAggregates() {
            testData?.apply {
                // Only events that change play or stall status or the rendition affect the timing
                // totals.
                val filterRelevantEvents = playerEvents
                    .filter {
                        it.second is VideoPlayerListenerEvent.PlayerRenditionChange ||
                            it.second is VideoPlayerListenerEvent.PlayerPlay ||
                            it.second is VideoPlayerListenerEvent.PlayerStall ||
                            it.second is VideoPlayerListenerEvent.PlayerComplete ||
                            it.second is VideoPlayerListenerEvent.PlayerFirstFrame
                    }
                // Intervals are measured from the playback start stamp, advancing at each
                // processed event.
                var lastEventTime = startTimeMs
                var totalPlaytime = 0L
                var totalStallMs = 0L
                var stalling = false
                var renditionShifts = 0
                var startBitrate = 0
                var endBitrate = 0
                var maximumRenditionShift = 0
                var firstFrameReached = false

                // aggregate time at rendition
                fun aggregateRenditionTime(renditionBitrate: Int, eventTime: Long) {
                    // don't aggregate before the first frame or without a known rendition
                    if (!firstFrameReached || renditionBitrate == 0) return
                    // Attributes the time since the previous event to the current bitrate, but
                    // only after the first frame and once a rendition is known; the totals
                    // accumulate into testData.renditionTimeTotals.
                    val elapsed = eventTime - lastEventTime
                    val existingTime = renditionTimeTotals[renditionBitrate] ?: 0L
                    renditionTimeTotals[renditionBitrate] = existingTime + elapsed
                    totalPlaytime += elapsed
                }

                // track rendition shifts, stalls and time spent at each rendition
                for (event in filterRelevantEvents) {
                    val eventTime = event.first
                    when (val playerEvent = event.second) {
                        is VideoPlayerListenerEvent.PlayerRenditionChange -> {
                            renditionShifts++
                            if (stalling) {
                                // A rendition change during a stall adds to stall time instead of
                                // to rendition time.
                                totalStallMs += (eventTime - lastEventTime)
                            } else {
                                aggregateRenditionTime(endBitrate, eventTime)
                            }
                            // Before the first frame, changes only set endBitrate, which the first
                            // frame then adopts as the start and maximum.
                            if (firstFrameReached) {
                                maximumRenditionShift = max(maximumRenditionShift, playerEvent.renditionBitrate)
                                if (startBitrate == 0) startBitrate = playerEvent.renditionBitrate
                            }
                            // Trace, starting at 0: change to 1000 at 50, first frame at 200,
                            // change to 2000 at 1200, stall at 1700, play at 2000, complete at
                            // 3000. This gives totals {1000: 1000, 2000: 1500}, stall 300, and 2
                            // shifts.
                            endBitrate = playerEvent.renditionBitrate
                        }
                        is VideoPlayerListenerEvent.PlayerStall -> {
                            // Play time up to the stall counts toward the current rendition; the
                            // stall interval is added when play or complete arrives.
                            aggregateRenditionTime(endBitrate, eventTime)
                            stalling = true
                        }
                        is VideoPlayerListenerEvent.PlayerPlay -> {
                            if (stalling) {
                                totalStallMs += (eventTime - lastEventTime)
                            }
                            stalling = false
                        }
                        is VideoPlayerListenerEvent.PlayerComplete -> {
                            if (stalling) {
                                totalStallMs += (eventTime - lastEventTime)
                            } else {
                                aggregateRenditionTime(endBitrate, eventTime)
                            }
                        }
                        is VideoPlayerListenerEvent.PlayerFirstFrame -> {
                            // The rendition active at the first frame becomes both the start and
                            // the initial maximum.
                            firstFrameReached = true
                            maximumRenditionShift = endBitrate
                            startBitrate = maximumRenditionShift
                        }
                        else -> break
                    }
                    lastEventTime = eventTime
                }

                // Without a first frame or any rendition change, the bitrate and stall fields keep
                // their previous values.
                if (renditionShifts == 0 || !firstFrameReached) {
                    logger.log("Stage had no rendition shifts or did not reach firstFrame")
                    return
                }

                // Picks the bitrate with the most accumulated time, with ties going to the higher
                // bitrate; in the trace this is 2000.
                val mostCommonRenditionShift = renditionTimeTotals.toList().maxWithOrNull(renditionTimeComparator)
                this.renditionShifts = renditionShifts
                stallMs = totalStallMs
                this.startBitrate = startBitrate
                this.endBitrate = endBitrate
                maximumRenditionBitrate = maximumRenditionShift
                startRendition = testSuiteParams.video.getUrlForBitrate(this.startBitrate)
                endRendition = testSuiteParams.video.getUrlForBitrate(this.endBitrate)
                maximumRendition = testSuiteParams.video.getUrlForBitrate(maximumRenditionShift)

                if (mostCommonRenditionShift != null) {
                    mostCommonRendition = testSuiteParams.video.getUrlForBitrate(mostCommonRenditionShift.first)
                    this.mostCommonRenditionBitrate = mostCommonRenditionShift.first
                } else {
                    mostCommonRendition = "Unknown"
                    this.mostCommonRenditionBitrate = -1
                }

                // In the trace, elapsed is 3000 minus 200, which is 2800. The ratio is 300 over
                // 2500, or 0.12 of playing time, and the percentage is 300 over 2800 times 100,
                // about 10.7.
                stallRatio = (totalStallMs / (elapsedTimeMs!!.toDouble() - totalStallMs)).toFloat()
                stallPercentage = ((totalStallMs / elapsedTimeMs!!.toDouble()) * 100).toFloat()

                // Time-weighted mean bitrate: (1000 times 1000 plus 2000 times 1500) divided by
                // 2500 gives 1600 in the trace.
                if (totalPlaytime > 0) {
                    val mia = renditionTimeTotals.map { (bitrate, duration) ->
                        bitrate * duration
                    }.sum() / totalPlaytime
                    this.meanIndicatedBitrate = mia.toInt()
                }

                if (logger.isEnabled) {
                    logger.log("calcBitrateAggregates() Summary")
                    logger.log("Playtime Events: $filterRelevantEvents")
                    logger.log("Rendition time totals (ms): $renditionTimeTotals")
                    logger.log("The video stalled time (ms): ${totalStallMs}")
                    logger.log("Stall ratio: $stallRatio")
                    logger.log("Buffer percentage: $stallPercentage")
                    logger.log("MeanIndicatedBitrate: $meanIndicatedBitrate")
                }
            }
        }

        private fun calculateMaxRendition() {
            // The renditions list must not be empty, or the !! throws; its lowest bitrate is the
            // fallback when no rendition fits the player.
            val minRenditionBitrate = testSuiteParams.video.renditions.minByOrNull { it.bitrate }!!.bitrate
            testData?.apply {
                val playerHeight = playerResolutionHeight
                val playerWidth = playerResolutionWidth
                val renditions = testSuiteParams.video.renditions
                // Takes the last rendition, in list order, whose width and height both fit the
                // player: with 1280x720 and renditions 480p, 720p and 1080p in that order, 720p is
                // chosen.
                val expectedRendition = renditions.lastOrNull { rendition ->
                    !(rendition.resolution.widthPx > playerWidth || rendition.resolution.heightPx > playerHeight)
                }
                expectedMaxRenditionBitrate = expectedRendition?.bitrate ?: minRenditionBitrate
                if (logger.isEnabled) {
                    val bitrate = expectedMaxRenditionBitrate
                    val resolution = testSuiteParams.video.renditions.find { expectedMaxRenditionBitrate == it.bitrate }
                    logger.log("Max rendition expected: $bitrate (${resolution}p)")
                }
            } ?: run {
                if (logger.isEnabled) {
                    logger.log("could not get video test data, skipping max rendition bitrate calculation")
                }
            }
        }

        companion object {

            private val renditionTimeComparator: Comparator<in Pair<Int, Long>> = Comparator { a, b ->
                when {
                    // Orders by accumulated time, then by bitrate when the times are equal, so
                    // maxWithOrNull prefers the higher bitrate on a tie.
                    a.second == b.second -> a.first - b.first
                    a.second < b.second -> -1
                    else -> 1
                }
            }
        }

        /**
         * Builds suites that share one resource manager and use the default validator, resolver,
         * fetcher and MainScope.
         */
        class Factory(private val resourceManager: VideoPlayerResourceManager) : VideoTestSuite.Factory {

            override fun create(
                listener: VideoTestSuiteListener,
                options: Options
            ): VideoTestSuite {
                return Impl(resourceManager, listener, options)
            }
        }
    }

    /**
     * limitAdaptiveVideoResolutionToViewSize is passed straight to resourceManager.createPlayer;
     * the selector is polled by selectAssetUrl.
     */
    data class Options(
        val config: VideoTestConfig,
        val testSuiteAssetUrlSelector: TestSuiteAssetUrlSelector,
        val limitAdaptiveVideoResolutionToViewSize: Boolean
    )
}
