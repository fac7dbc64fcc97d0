/*
 * Defines the events a video suite reports to its listener: progress updates, each already holding
 * the engine-level update to forward, and the two final outcomes, completion and error, both
 * carrying the suite result. The engine treats SuiteComplete and SuiteError as the end of a run
 * and passes an Update's payload on unchanged.
 */
package com.dranenor.speedtest.videosdk.core

import com.obrazo.sdk.speedtestvideo.VideoTestError

sealed class VideoSuiteListenerEvent: VideoSuiteListener {

    sealed class Update(
        val update: VideoTestEngineEvent.VideoTestUpdate
    ): VideoSuiteListenerEvent() {

        object SuiteFirstFrame: Update(VideoTestEngineEvent.VideoTestUpdate.VideoTestStarted)
        class SuiteOnTestProgress(progress: Float): Update(VideoTestEngineEvent.VideoTestUpdate.VideoTestProgress(progress))
        class SuiteStageChange(newStage: VideoStage2): Update(VideoTestEngineEvent.VideoTestUpdate.VideoTestStageChange(newStage))
        object SuiteStart: Update(VideoTestEngineEvent.VideoTestUpdate.VideoTestIdle)
        object SuitePlayerStall: Update(VideoTestEngineEvent.VideoTestUpdate.VideoTestPlaying)
        object SuitePlayerResume: Update(VideoTestEngineEvent.VideoTestUpdate.VideoTestWarmingUp)

        /**
         * One toString serves every subtype, so each prints the engine update it holds.
         */
        override fun toString(): String {
            return "VideoSuiteListenerEvent.Update(update=$update)"
        }
    }

    data class SuiteComplete(val result: VideoSuiteResult): VideoSuiteListenerEvent()

    data class SuiteError(
        val error: VideoTestError,
        val result: VideoSuiteResult
    ) : VideoSuiteListenerEvent()
}
