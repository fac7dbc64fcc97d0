/*
 * Defines the events a video test engine sends to its listeners: updates while the test runs, then
 * one of three end-of-test outcomes. Most updates are singletons; only playback start and progress
 * carry data. Every end event holds a combined result in the shared base, so a listener gets one
 * on failure and cancellation as well as on completion.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl

sealed class VideoTestEngineListenerEvent: VideoTestListenerEvent() {

    sealed class Update: VideoTestEngineListenerEvent() {
        object VideoTestStart : Update()
        object VideoTestFirstFrame : Update()
        data class VideoTestPlaybackStart(val assetUrl: AssetUrl) : Update()
        object VideoTestPlayerStall : Update()
        object VideoTestPlayerResume : Update()
        data class VideoTestProgress(val progress: Float) : Update()
        object VideoTestPlayerComplete : Update()
    }

    /**
     * The combined result sits in this sealed base, so code can read it from any outcome without
     * first checking which one it is.
     */
    sealed class EndOfTest(
        val combinedResult: VideoTestCombinedResult
    ): VideoTestEngineListenerEvent() {
        /**
         * These are plain classes, not data classes, so equality is by identity; toString is
         * written out to print the full nested name and fields.
         */
        class VideoTestFailed(
            val error: VideoTestError,
            combinedResult: VideoTestCombinedResult
        ): EndOfTest(combinedResult) {
            override fun toString(): String =
                "VideoTestEngineListenerEvent.EndOfTest.VideoTestFailed(error=$error, combinedResult=$combinedResult)"
        }
        class VideoTestComplete(combinedResult: VideoTestCombinedResult): EndOfTest(combinedResult) {
            override fun toString(): String =
                "VideoTestEngineListenerEvent.EndOfTest.VideoTestComplete(combinedResult=$combinedResult)"
        }
        class VideoTestCancelled(combinedResult: VideoTestCombinedResult): EndOfTest(combinedResult) {
            override fun toString(): String =
                "VideoTestEngineListenerEvent.EndOfTest.VideoTestCancelled(combinedResult=$combinedResult)"
        }
    }
}
