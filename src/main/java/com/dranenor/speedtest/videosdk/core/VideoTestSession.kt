/*
 * Runs one video test at a time and turns its suite's events into engine events for listeners.
 * `startTest` builds a fresh report builder, creates a suite through the factory and registers for
 * application-state callbacks. Suite updates arrive in `onVideoUpdate`. Cancellation,
 * backgrounding, suite completion and suite error each end the test the same way: they clear
 * `currentSuite` and the app-state listener, then emit an `EndOfTest` event. That event carries
 * the raw suite result together with a `Video` report built by `resultCombiner`.
 */
package com.dranenor.speedtest.videosdk.core

import com.dranenor.speedtestmobilereports.model.Video
import com.obrazo.sdk.speedtestvideo.VideoTestError

internal class VideoTestSession(
    private val suiteFactory: VideoSuiteFactory,
    private val appStateProvider: ApplicationStateProvider
) : VideoTestEngine,
    VideoSuiteEventListener,
    ApplicationStateProvider.Listener {

    /**
     * Every listener gets every event in the order it was added. Duplicates are allowed, so a
     * listener added twice receives each event twice.
     */
    private val listeners = mutableListOf<VideoTestListener>()
    /**
     * Non-null only while a test runs. `startTest` refuses to start while it is set, and each end
     * path resets it to null.
     */
    private var currentSuite: VideoSuite? = null

    /**
     * Replaced on each `startTest`, so one test's config and reports never mix with the previous
     * test's.
     */
    private var resultCombiner = VideoSubReportBuilderImpl()

    /**
     * Add a listener to the test session
     *
     * All added listeners will receive all events all the time.  There is no filtering based on the
     * kind of event or real-time/end-of-test context.
     */
    override fun addListener(listener: VideoTestListener) {
        // List changes go through `post2`, the same path `onVideoUpdate` and `cancelTest` use to
        // dispatch.
        post2 {
            listeners.add(listener)
        }
    }

    override fun removeListener(victim: VideoTestListener) {
        post2 {
            // Removes only the first matching entry, so a listener added twice stays subscribed
            // once.
            listeners.remove(victim)
        }
    }

    /**
     * Start a new video test
     *
     * @return false if a test is already running
     */
    override fun startTest(): Boolean {
        assertMainThread()

        // If you care, then you should have checked.
        if (currentSuite != null) {
            return false
        }

        // Must come before `createVideoSuite`, so the config callback below writes into this new
        // builder.
        resultCombiner = VideoSubReportBuilderImpl()

        val suite = suiteFactory.createVideoSuite(this)?.apply {
            configureAndStartTest { config ->
                resultCombiner.setConfig(config)
            }
        }
        currentSuite = suite

        // Registered after `currentSuite` is set, so `applicationWillBeBackgrounded` finds the
        // running suite.
        appStateProvider.setListener(this)

        return true
    }

    /**
     * If there is a test running, cancels it and dispatches a cancelled event
     * carrying the results gathered so far.
     */
    override fun cancelTest() {
        assertMainThread()

        val suite = currentSuite ?: return
        appStateProvider.clearListener()

        // Cancelling passes true where backgrounding passes false. The partial suite result
        // becomes the cancel report.
        val suiteResult = suite.cancelTestWithResult(true)
        val combinedResults = combineResult(suiteResult)
        val combinedResult = VideoTestCombinedResult(
            suiteResult,
            combinedResults
        )
        currentSuite = null

        post2 {
            dispatchEvent(VideoTestEngineEvent.EndOfTest.VideoTestCancelled(combinedResult))
        }
    }

    /**
     * If there is a test running, stops it and reports it as failed with a cancelled error.
     */
    override fun applicationWillBeBackgrounded() {
        val suite = currentSuite ?: return

        val suiteResultPartial = suite.cancelTestWithResult(false)

        // Backgrounding is reported as `VideoTestFailed` carrying `VideoTestCancelledError`, not
        // as a `VideoTestCancelled` event.
        val error = VideoTestError.VideoTestCancelledError
        val result = combineErrorResult(error, suiteResultPartial)
        val combinedResult = VideoTestCombinedResult(
            suiteResultPartial,
            result
        )
        currentSuite = null
        appStateProvider.clearListener()

        // Dispatched directly here, while the cancel and suite-event paths dispatch through
        // `post2`.
        dispatchEvent(VideoTestEngineEvent.EndOfTest.VideoTestFailed(error, combinedResult))
    }

    override fun onVideoUpdate(suiteEvent: VideoSuiteListenerEvent) {
        post2 {

            // Only the two terminal suite events end the test. `Update` events are forwarded as
            // the engine update they wrap.
            if (suiteEvent is VideoSuiteListenerEvent.SuiteComplete || suiteEvent is VideoSuiteListenerEvent.SuiteError) {
                appStateProvider.clearListener()
                currentSuite = null
            }

            val listenerEvent = when (suiteEvent) {
                is VideoSuiteListenerEvent.SuiteComplete -> resultToEvent(suiteEvent.result)
                is VideoSuiteListenerEvent.SuiteError -> suiteErrorToEvent(suiteEvent)
                is VideoSuiteListenerEvent.Update -> suiteEvent.update
            }

            dispatchEvent(listenerEvent)
        }
    }

    // region private

    private fun combineResult(suiteResult: VideoSuiteResult): Video {
        // The cancel, complete and error helpers each pick the matching builder method on the
        // current `resultCombiner`.
        return resultCombiner.buildVideoReportOnCancel(suiteResult)
    }

    private fun combineFinalResult(suiteResult: VideoSuiteResult): Video {
        return resultCombiner.buildVideoReportOnComplete(suiteResult)
    }

    private fun combineErrorResult(
        error: VideoTestError,
        suiteResult: VideoSuiteResult
    ): Video {
        return resultCombiner.buildVideoReportOnError(error, suiteResult)
    }

    private fun suiteErrorToEvent(error: VideoSuiteListenerEvent.SuiteError):
            VideoTestEngineEvent.EndOfTest.VideoTestFailed {

        val resultEvent = combineErrorResult(
            error.error,
            error.result
        )

        return VideoTestEngineEvent.EndOfTest.VideoTestFailed(
            error.error,
            VideoTestCombinedResult(error.result, resultEvent)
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

    private fun dispatchEvent(event: VideoTestEngineEvent) {
        listeners.forEach {
            it.onVideoTestEvent(event)
        }
    }

    // endregion private
}
