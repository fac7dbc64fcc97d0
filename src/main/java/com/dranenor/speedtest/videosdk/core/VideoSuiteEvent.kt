/*
 * Defines the events a video suite emits. SuiteUpdate subclasses each wrap a fixed
 * VideoTestUpdate, and Progress and StageChanged pass their value into that update. A run ends
 * with SuiteComplete or SuiteError, and both carry the VideoSuiteResult. Every event is itself a
 * VideoSuiteListener.
 */
package com.dranenor.speedtest.videosdk.core

import com.obrazo.sdk.speedtestvideo.VideoTestError

import com.dranenor.speedtest.videosdk.core.VideoTestEngineEvent.VideoTestUpdate

/**
 * Represents VideoSuite progress update events.
 */
sealed class VideoSuiteEvent : VideoSuiteListener {

    /**
     * Update events, each wrapping a video test update.
     */
    sealed class SuiteUpdate(val update: VideoTestEngineEvent.VideoTestUpdate) : VideoSuiteEvent() {
        object Started : SuiteUpdate(VideoTestUpdate.VideoTestStarted)
        class Progress(progress: Float) : SuiteUpdate(VideoTestUpdate.VideoTestProgress(progress))
        /**
         * Each name maps to a different update: Ready wraps VideoTestWarmingUp, Stalled wraps
         * VideoTestPlaying, and Finished wraps VideoTestIdle.
         */
        object Ready : SuiteUpdate(VideoTestUpdate.VideoTestWarmingUp)
        object Stalled : SuiteUpdate(VideoTestUpdate.VideoTestPlaying)
        class StageChanged(newStage: VideoStage2) : SuiteUpdate(VideoTestUpdate.VideoTestStageChange(newStage))
        object Finished : SuiteUpdate(VideoTestUpdate.VideoTestIdle)

        /**
         * All update objects and classes share this, so each one prints only its wrapped update.
         */
        override fun toString(): String {
            return "VideoSuiteListenerEvent.Update(update=$update)"
        }
    }

    /**
     * Suite Complete, success
     */
    data class SuiteComplete(val result: VideoSuiteResult): VideoSuiteEvent()

    /**
     * Suite Complete, error
     */
    data class SuiteError(val error: VideoTestError, val result: VideoSuiteResult): VideoSuiteEvent()
}
