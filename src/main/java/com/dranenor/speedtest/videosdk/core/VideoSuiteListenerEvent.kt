package com.dranenor.speedtest.videosdk.core

/**
 * Suite-level events, turned by VideoTestEngineImpl into engine-level events for its own
 * listeners.
 */
sealed class VideoSuiteListenerEvent: VideoListenerEvent {

    /**
     * Each update wraps the engine-level update it maps to, so the engine forwards `update`
     * unchanged.
     */
    sealed class Update(
        val update: VideoTestEngineListenerEvent.Update
    ): VideoSuiteListenerEvent() {

        object SuiteFirstFrame: Update(VideoTestEngineListenerEvent.Update.VideoTestFirstFrame)
        class SuiteOnTestProgress(progress: Float): Update(VideoTestEngineListenerEvent.Update.VideoTestProgress(progress))
        class SuiteStageChange(newStage: VideoStageType): Update(VideoTestEngineListenerEvent.Update.VideoTestStageChange(newStage))
        object SuiteStart: Update(VideoTestEngineListenerEvent.Update.VideoTestStart)
        object SuitePlayerStall: Update(VideoTestEngineListenerEvent.Update.VideoTestPlayerStall)
        object SuitePlayerResume: Update(VideoTestEngineListenerEvent.Update.VideoTestPlayerResume)

        /**
         * The subclasses are plain classes and objects, so this gives them a readable form showing
         * the wrapped update.
         */
        override fun toString(): String {
            return "VideoSuiteListenerEvent.Update(update=$update)"
        }
    }

    data class SuiteComplete(val result: VideoSuiteResult): VideoSuiteListenerEvent()

    /**
     * An error still carries the partial result, so an error report can be built from it.
     */
    data class SuiteError(
        val error: VideoTestError,
        val result: VideoSuiteResult
    ) : VideoSuiteListenerEvent()
}
