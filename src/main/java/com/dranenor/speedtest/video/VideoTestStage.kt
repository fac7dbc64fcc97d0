/*
 * Defines the stages a video test moves through. Ended also precomputes an Idle stage from its
 * outcome through toUiModel.
 */
package com.dranenor.speedtest.video

sealed class VideoTestStage {
    object Begin : VideoTestStage()
    data class Adaptive(val loading: Boolean, val firstFrameShown: Boolean) : VideoTestStage()
    data class Fixed(val loading: Boolean, val stageName: String) : VideoTestStage()
    data class Ended(val endReason: VideoTestOutcome) : VideoTestStage() {
        val idleStage: Idle = Idle(endReason.toUiModel())
    }
    data class Idle(val idleReason: IdleReason) : VideoTestStage()
}
