/*
 * Defines the events a test suite reports, one level below the engine. Each suite update wraps the
 * matching engine update in its update field, so a suite update can be passed on to engine
 * listeners without being mapped again. A finished suite reports SuiteComplete with its result,
 * and a failed one reports SuiteError with the error and an optional result.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl

internal sealed class VideoTestSuiteListenerEvent: VideoTestListenerEvent() {

    /**
     * For example, SuiteOnTestProgress(0.5f) sets update to VideoTestProgress(0.5f).
     */
    sealed class Update(val update: VideoTestEngineListenerEvent.Update) : VideoTestSuiteListenerEvent() {
        object SuiteStart : Update(VideoTestEngineListenerEvent.Update.VideoTestStart)
        object SuiteFirstFrame : Update(VideoTestEngineListenerEvent.Update.VideoTestFirstFrame)
        /**
         * Each instance creates a new engine event for its URL.
         */
        class SuitePlaybackStart(val assetUrl: AssetUrl) : Update(VideoTestEngineListenerEvent.Update.VideoTestPlaybackStart(assetUrl))
        object SuitePlayerStall : Update(VideoTestEngineListenerEvent.Update.VideoTestPlayerStall)
        object SuitePlayerResume : Update(VideoTestEngineListenerEvent.Update.VideoTestPlayerResume)
        class SuiteOnTestProgress(val progress: Float) :
            Update(VideoTestEngineListenerEvent.Update.VideoTestProgress(progress))

        object SuitePlayerComplete :
            Update(VideoTestEngineListenerEvent.Update.VideoTestPlayerComplete)

        /**
         * Prints only the wrapped engine update, for example
         * "VideoSuiteListenerEvent.Update(update=VideoTestProgress(progress=0.5))".
         */
        override fun toString(): String {
            return "VideoSuiteListenerEvent.Update(update=$update)"
        }
    }

    data class SuiteComplete(val result: VideoTestResult) : VideoTestSuiteListenerEvent()
    /**
     * The result defaults to null, so an error can be reported before any result exists.
     */
    data class SuiteError(val error: VideoTestError, val result: VideoTestResult? = null) : VideoTestSuiteListenerEvent()
}
