package com.dranenor.speedtest.videosdk.core

import com.obrazo.sdk.speedtestvideo.VideoTestError

/**
 * Events emitted by an implementation of [VideoTestEngine]
 */
sealed class VideoTestEngineEvent : VideoSuiteListener {

    /**
     * Events emitted during a video test
     */
    sealed class VideoTestUpdate : VideoTestEngineEvent() {

        /**
         * The test has started
         */
        object VideoTestStarted : VideoTestUpdate()

        /**
         * Warming up in preparation of playing
         */
        object VideoTestWarmingUp : VideoTestUpdate()

        /**
         * Video is playing
         */
        object VideoTestPlaying : VideoTestUpdate()

        /**
         * Provides the best estimate of the total progress in the test
         *
         * @param progress the current progress of the test
         */
        data class VideoTestProgress(val progress: Float) : VideoTestUpdate()

        /**
         * The test has moved on to a new stage
         */
        data class VideoTestStageChange(val newStage: VideoStage2) : VideoTestUpdate()

        /**
         * Carries no data, so a single shared instance serves every idle update.
         */
        object VideoTestIdle : VideoTestUpdate()
    }

    /**
     * Event ending a test
     *
     * @param combinedResult the result of the video test partially or fully evaluated
     */
    sealed class EndOfTest(val combinedResult: VideoTestCombinedResult) : VideoTestEngineEvent() {

        /**
         * Event signalling a video has completed cleanly
         *
         * @param combinedResult the result of the video test completely evaluated
         */
        class VideoTestComplete(combinedResult: VideoTestCombinedResult) : EndOfTest(
            combinedResult
        ) {
            /**
             * End-of-test events are plain classes rather than data classes, so equality is by
             * reference and toString is written by hand to include the result.
             */
            override fun toString(): String =
                "VideoTestEngineListenerEvent.EndOfTest.VideoTestComplete(combinedResult=$combinedResult)"
        }

        /**
         * Event signalling a video has cancelled
         *
         * @param combinedResult the result of the video test partially evaluated
         */
        class VideoTestCancelled(combinedResult: VideoTestCombinedResult) : EndOfTest(
            combinedResult
        ) {
            /**
             * Same format as the complete event, so logs show which way the test ended.
             */
            override fun toString(): String =
                "VideoTestEngineListenerEvent.EndOfTest.VideoTestCancelled(combinedResult=$combinedResult)"
        }

        /**
         * Event signalling a video test has ended in failure
         *
         * @param error the [VideoTestError] causing the test failure
         * @param combinedResult the result of the video test partially or fully evaluated
         */
        class VideoTestFailed(
            val error: VideoTestError,
            combinedResult: VideoTestCombinedResult
        ) : EndOfTest(combinedResult) {
            /**
             * Includes the error as well as the result, which plain toString would not show.
             */
            override fun toString(): String =
                "VideoTestEngineListenerEvent.EndOfTest.VideoTestFailed(error=$error, combinedResult=$combinedResult)"
        }
    }
}
