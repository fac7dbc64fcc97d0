package com.dranenor.speedtest.video

import com.obrazo.sdk.speedtestvideo.VideoTestCombinedResult
import com.obrazo.sdk.speedtestvideo.VideoTestError

/** How a video test ended, and the idle state that follows once the end animation is done. */
sealed class EndReason {
    abstract val idleReason: IdleReason

    object Cancelled : EndReason() {
        override val idleReason: IdleReason = IdleReason.Cancelled
    }

    data class Failed(val error: VideoTestError) : EndReason() {
        override val idleReason: IdleReason = IdleReason.Failed(error)
    }

    data class Complete(val result: VideoTestCombinedResult) : EndReason() {
        override val idleReason: IdleReason = IdleReason.Complete(result)
    }
}
