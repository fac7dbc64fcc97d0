/*
 * Sealed outcome of a video test, where each case maps to an IdleReason for the UI.
 */
package com.dranenor.speedtest.video

import com.obrazo.sdk.speedtestvideo.VideoTestCombinedResult
import com.obrazo.sdk.speedtestvideo.VideoTestError

/**
 * Represents the outcome of a video test
 */
sealed class VideoTestOutcome {

    abstract fun toUiModel(): IdleReason

    /**
     * A pending outcome is shown as cancelled.
     */
    object Pending : VideoTestOutcome() {
        private val uiModel = IdleReason.Cancelled

        override fun toUiModel() = uiModel
    }

    data class Failed(val error: VideoTestError) : VideoTestOutcome() {
        /**
         * Each instance builds its UI model once, at construction, and returns that same object on
         * every call.
         */
        private val uiModel = IdleReason.Failed(error)

        override fun toUiModel() = uiModel
    }

    data class Complete(val result: VideoTestCombinedResult) : VideoTestOutcome() {
        private val uiModel = IdleReason.Complete(result)

        override fun toUiModel() = uiModel
    }
}
