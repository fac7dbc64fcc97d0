/*
 * Runs at most one video test suite at a time and relays its events to registered listeners
 * through runOnUiThread. start turns the caller's options into suite options, creates and starts
 * the suite, then registers for app-state callbacks. A suite completion or error, or a cancel,
 * drops the suite and the app-state listener. Each ending is wrapped in a VideoTestCombinedResult
 * before it is dispatched.
 */
package com.obrazo.sdk.speedtestvideo

internal interface VideoTestEngine {
    fun start(options: VideoTestOptions): Boolean
    fun cancel()
    fun addListener(listener: VideoTestEngineListener)
    class Impl(
        videoTestSuiteFactory: VideoTestSuite.Factory,
        applicationStateProvider: ApplicationStateProvider
    ) : VideoTestEngine, VideoTestSuiteListener, ApplicationStateProvider.Listener {
        private val suiteFactory: VideoTestSuite.Factory = videoTestSuiteFactory
        private var suite: VideoTestSuite? = null
        private val appStateProvider: ApplicationStateProvider = applicationStateProvider
        private val listeners = mutableListOf<VideoTestEngineListener>()
        // Used whenever the caller's options give no urlSelector.
        private val defaultSelector: TestSuiteAssetUrlSelector = FirstItemTestSuiteAssetUrlSelector()

        override fun cancel() {
            ensureUiThread()
            // Cancelling with no running suite does nothing and sends no event.
            if (suite == null) return
            appStateProvider.clearListener()
            // The partial result the suite returns on cancel goes to listeners inside a
            // VideoTestCancelled event.
            val cancelledResult = suite!!.cancel(true)
            val result: VideoTestCombinedResult = VideoTestCombinedResult(cancelledResult)
            suite = null
            runOnUiThread { dispatch(VideoTestEngineListenerEvent.EndOfTest.VideoTestCancelled(result)) }
        }

        // Update events pass through unchanged. Only SuiteComplete and SuiteError end the run, and
        // clearing the suite is what lets a later start succeed.
        override fun onEvent(event: VideoTestSuiteListenerEvent) = runOnUiThread {
            val isComplete = event is VideoTestSuiteListenerEvent.SuiteComplete
            if (event is VideoTestSuiteListenerEvent.SuiteError || isComplete) {
                appStateProvider.clearListener()
                suite = null
            }
            val newEvent = when (event) {
                is VideoTestSuiteListenerEvent.Update -> event.update
                is VideoTestSuiteListenerEvent.SuiteComplete -> toCompleteEvent(event.result)
                is VideoTestSuiteListenerEvent.SuiteError -> toFailedEvent(event)
            }
            dispatch(newEvent)
        }

        override fun start(options: VideoTestOptions): Boolean {
            ensureUiThread()
            // Returns false while a suite is running, so a second start neither replaces the suite
            // nor registers again.
            if (suite != null) return false
            val suiteOptions: VideoTestSuite.Options = VideoTestSuite.Options(
                config = options.config,
                testSuiteAssetUrlSelector = options.urlSelector ?: defaultSelector,
                limitAdaptiveVideoResolutionToViewSize = options.limitAdaptiveVideoResolutionToViewSize
            )
            suite = suiteFactory.create(this, suiteOptions)
            suite?.start()
            appStateProvider.setListener(this)
            return true
        }

        override fun addListener(listener: VideoTestEngineListener) {
            runOnUiThread {
                // Listeners are added on the UI-thread path and never removed, so each one gets
                // every later event.
                listeners.add(listener)
            }
        }

        private fun toFailedEvent(suiteError: VideoTestSuiteListenerEvent.SuiteError): VideoTestEngineListenerEvent.EndOfTest.VideoTestFailed {
            return VideoTestEngineListenerEvent.EndOfTest.VideoTestFailed(suiteError.error, VideoTestCombinedResult(suiteError.result))
        }

        private fun toCompleteEvent(result: VideoTestResult): VideoTestEngineListenerEvent {
            return VideoTestEngineListenerEvent.EndOfTest.VideoTestComplete(VideoTestCombinedResult(result))
        }

        private fun dispatch(event: VideoTestEngineListenerEvent) {
            // Listeners are called in the order they were added.
            for (listener in listeners) listener.onEngineEvent(event)
        }
    }
}
