package com.dranenor.speedtest.videosdk.core

import com.dranenor.speedtestmobilereports.model.Video2

/**
 * Runs at most one video suite at a time; a non-null currentSuite means a test is in progress.
 * Terminal events clear it so start can succeed again.
 */
internal class VideoTestSession(
    private val suiteFactory: VideoSuiteFactory,
    private val appStateProvider: AppStateMonitor
) : VideoTestEngine,
    VideoTestControl,
    AppStateMonitor.AppStateListener {

    private val listeners = mutableListOf<VideoTestListener>()
    private var currentSuite: VideoSuite? = null

    private var resultCombiner = ResultCombiner()

    /**
     * Add a listener to the test session
     *
     * All added listeners will receive all events all the time.  There is no filtering based on the
     * kind of event or real-time/end-of-test context.
     */
    override fun addListener(listener: VideoTestListener) {
        // The list is changed only from a block posted to the main thread, the thread
        // dispatchEvent normally runs on.
        MainThread.post {
            listeners.add(listener)
        }
    }

    override fun removeListener(victim: VideoTestListener) {
        MainThread.post {
            listeners.remove(victim)
        }
    }

    /**
     * Start a new video test
     *
     * @return false if a test is already running
     */
    override fun start(): Boolean {
        UiThreadGuard.assertMainThread()

        // If you care, then you should have checked.
        if (currentSuite != null) {
            return false
        }

        // Each test gets a new combiner, so partial config gathered in an earlier run never
        // reaches this run's results.
        resultCombiner = ResultCombiner()

        // If the factory returns null, currentSuite stays null and start still returns true, so a
        // later start is not rejected.
        val suite = suiteFactory.createSuite(this)?.apply {
            registerConfigListener { config ->
                resultCombiner.combinePartialConfig(config)
            }
        }
        currentSuite = suite

        appStateProvider.registerAppStateListener(this)

        return true
    }

    /**
     * If there is a test running, cancels it and dispatches a cancelled event
     * carrying the results gathered so far.
     */
    override fun cancel() {
        UiThreadGuard.assertMainThread()

        // Returns quietly when nothing is running, so repeated calls do nothing.
        val suite = currentSuite ?: return
        appStateProvider.unregisterAppStateListener()

        val suiteResult = suite.cancel(true)
        val combinedResults = combineResult(suiteResult)
        val combinedResult = VideoTestCombinedResult(
            suiteResult,
            combinedResults
        )
        // Cleared before the event is posted, so a listener reacting to the cancellation can start
        // a new test.
        currentSuite = null

        MainThread.post {
            dispatchEvent(VideoTestEngineEvent.EndOfTest.VideoTestCancelled(combinedResult))
        }
    }

    /**
     * If there is a test running, stops it and reports it as failed with a cancelled error.
     */
    override fun stop() {
        // Unlike cancel, this does not assert the main thread, and the failed event is dispatched
        // directly rather than posted.
        val suite = currentSuite ?: return

        val suiteResultPartial = suite.cancel(false)

        val error = VideoTestError.VideoTestCancelledError
        val result = combineErrorResult(error, suiteResultPartial)
        val combinedResult = VideoTestCombinedResult(
            suiteResultPartial,
            result
        )
        currentSuite = null
        appStateProvider.unregisterAppStateListener()

        dispatchEvent(VideoTestEngineEvent.EndOfTest.VideoTestFailed(error, combinedResult))
    }

    override fun onSuiteEvent(suiteEvent: VideoSuiteEvent) {
        MainThread.post {

            // Only complete and error events end the session; updates leave currentSuite set and
            // the app-state listener registered.
            if (suiteEvent is VideoSuiteEvent.SuiteComplete || suiteEvent is VideoSuiteEvent.SuiteError) {
                appStateProvider.unregisterAppStateListener()
                currentSuite = null
            }

            val listenerEvent = when (suiteEvent) {
                is VideoSuiteEvent.SuiteComplete -> resultToEvent(suiteEvent.result())
                is VideoSuiteEvent.SuiteError -> suiteErrorToEvent(suiteEvent)
                is VideoSuiteEvent.SuiteUpdate -> suiteEvent.update()
            }

            dispatchEvent(listenerEvent)
        }
    }

    // region private

    private fun combineResult(suiteResult: VideoSuiteResult): Video2 {
        return resultCombiner.combineResult(suiteResult)
    }

    private fun combineFinalResult(suiteResult: VideoSuiteResult): Video2 {
        return resultCombiner.combineFinalResult(suiteResult)
    }

    private fun combineErrorResult(
        error: VideoTestError,
        suiteResult: VideoSuiteResult
    ): Video2 {
        return resultCombiner.combineErrorResult(error, suiteResult)
    }

    private fun suiteErrorToEvent(error: VideoSuiteEvent.SuiteError):
            VideoTestEngineEvent.EndOfTest.VideoTestFailed {

        val resultEvent = combineErrorResult(
            error.applicationError(),
            error.suiteResult()
        )

        return VideoTestEngineEvent.EndOfTest.VideoTestFailed(
            error.applicationError(),
            VideoTestCombinedResult(error.suiteResult(), resultEvent)
        )
    }

    private fun resultToEvent(result: VideoSuiteResult): VideoTestEngineEvent {
        return VideoTestEngineEvent.EndOfTest.VideoTestComplete(
            VideoTestCombinedResult(
                result,
                combineFinalResult(result)
            )
        )
    }

    /**
     * Listeners are called in the order they were added, all receiving every event.
     */
    private fun dispatchEvent(event: VideoTestEngineEvent) {
        listeners.forEach {
            it.onVideoTestEvent(event)
        }
    }

    // endregion private
}
