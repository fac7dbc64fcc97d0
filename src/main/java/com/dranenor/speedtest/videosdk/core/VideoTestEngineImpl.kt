/*
 * Runs one video suite at a time and turns its events into engine events for registered listeners.
 * startTest creates the suite through the factory and registers the engine as its listener.
 * Terminal suite events, a cancel, or the app going to the background each end the run. Each of
 * these paths clears videoSuite and the background listener, then sends a final event. That event
 * pairs the suite result with a report from the reportBuilder created for that run.
 */
package com.dranenor.speedtest.videosdk.core

import com.dranenor.speedtestmobilereports.model.Video
import com.obrazo.sdk.speedtestvideo.VideoTestError

class VideoTestEngineImpl(private val videoSuiteFactory: VideoSuiteFactory,

                          private val applicationStateProvider: ApplicationStateProvider
): VideoTestEngine, VideoSuiteEventListener, ApplicationStateProvider.Listener {

    /**
     * This is non-null only while a run is active; startTest refuses a second run while it is set.
     */
    private var videoSuite: VideoSuite? = null
    private var listeners: MutableList<VideoTestListener> = mutableListOf()
    /**
     * startTest replaces this so config and report data from an earlier run are not reused.
     */
    private var reportBuilder = VideoSubReportBuilderImpl()

    private fun buildVideoReportOnCancel(videoSuiteResult: VideoSuiteResult) : Video {
        return reportBuilder.buildVideoReportOnCancel(videoSuiteResult)
    }

    private fun buildVideoReportOnComplete(videoSuiteResult: VideoSuiteResult) : Video {
        return reportBuilder.buildVideoReportOnComplete(videoSuiteResult)
    }

    private fun buildVideoReportOnError(error: VideoTestError, videoSuiteResult: VideoSuiteResult) : Video {
        return reportBuilder.buildVideoReportOnError(error, videoSuiteResult)
    }

    /**
     * The error report is built from the same error and result the suite delivered.
     */
    private fun createErrorEvent(suiteError: VideoSuiteListenerEvent.SuiteError): VideoTestEngineEvent.EndOfTest.VideoTestFailed {
        return VideoTestEngineEvent.EndOfTest.VideoTestFailed(
            suiteError.error,
            VideoTestCombinedResult(
                suiteError.result,
                buildVideoReportOnError(suiteError.error, suiteError.result)
            )
        )
    }

    private fun createResultQualityMetricEvent(result: VideoSuiteResult) : VideoTestEngineEvent {
        val video = buildVideoReportOnComplete(result)
        return VideoTestEngineEvent.EndOfTest.VideoTestComplete(
            VideoTestCombinedResult(
                result,
                video
            )
        )
    }

    private fun sendListenerEvent(event: VideoTestEngineEvent) {
        listeners.forEach {
            it.onVideoTestEvent(event)
        }
    }

    //
    // Public methods
    //

    override fun addListener(listener: VideoTestListener) {
        dispatchAsync {
            listeners.add(listener)
        }
    }

    override fun applicationWillBeBackgrounded() {
        // This does nothing when no run is active. The suite is stopped with forced = false, and
        // the outcome is reported as a UserBackgrounded failure, not as a cancellation.
        val suite = videoSuite ?: return

        val videoSuiteResult = suite.cancelTestWithResult(false)
        val error = VideoTestError.UserBackgrounded

        val videoReport = buildVideoReportOnError(error, videoSuiteResult)

        val testEngineResult = VideoTestCombinedResult(videoSuiteResult, videoReport)

        // This is cleared before listeners are notified, so a startTest called from a listener
        // sees no active run.
        videoSuite = null
        applicationStateProvider.clearListener()
        // Unlike cancelTest, this failure event is sent directly rather than through
        // dispatchAsync.
        sendListenerEvent(
            VideoTestEngineEvent.EndOfTest.VideoTestFailed(
                error,
                testEngineResult
            )
        )
    }

    override fun cancelTest() {
        assertMainThread()

        val suite = videoSuite ?: return

        applicationStateProvider.clearListener()

        // Cancellation passes forced = true, while backgrounding passes false, and the report is
        // built as a cancellation.
        val videoSuiteResult = suite.cancelTestWithResult(forced = true)
        val videoReport = buildVideoReportOnCancel(videoSuiteResult)

        val testEngineResult = VideoTestCombinedResult(videoSuiteResult, videoReport)

        videoSuite = null

        dispatchAsync {
            sendListenerEvent(VideoTestEngineEvent.EndOfTest.VideoTestCancelled(testEngineResult))
        }
    }

    override fun onVideoUpdate(event: VideoSuiteListenerEvent) {
        dispatchAsync {
            // Only SuiteComplete and SuiteError end the run; both free the engine for the next
            // startTest before listeners hear the outcome.
            val completed = event is VideoSuiteListenerEvent.SuiteComplete

            if (completed || event is VideoSuiteListenerEvent.SuiteError) {
                applicationStateProvider.clearListener()
                videoSuite = null
            }

            // Updates are forwarded as their prebuilt engine event; completion and error wrap the
            // suite result with a report from the current reportBuilder.
            val videoEngineEvent: VideoTestEngineEvent = when (event) {
                is VideoSuiteListenerEvent.Update -> event.update
                is VideoSuiteListenerEvent.SuiteComplete -> {
                    createResultQualityMetricEvent(event.result)
                }
                is VideoSuiteListenerEvent.SuiteError -> {
                    createErrorEvent(event)
                }
            }

            sendListenerEvent(videoEngineEvent)
        }
    }

    override fun removeListener(victim: VideoTestListener) {
        dispatchAsync {
            listeners.remove(victim)
        }
    }

    override fun startTest(): Boolean {
        assertMainThread()

        // Returns false without changing any state when a run is already active.
        if (videoSuite != null) {
            return false
        }

        reportBuilder = VideoSubReportBuilderImpl()

        // The engine passes itself as the suite's listener, so suite events arrive in
        // onVideoUpdate.
        videoSuite = videoSuiteFactory.createVideoSuite(this)
        // The config passed to this callback is recorded in reportBuilder for the final report.
        videoSuite?.configureAndStartTest {
            reportBuilder.setConfig(it)
        }

        // Get notified when the app is about to go to the background.
        applicationStateProvider.setListener(this)

        return true
    }
}
