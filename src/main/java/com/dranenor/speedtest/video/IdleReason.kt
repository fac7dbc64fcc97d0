package com.dranenor.speedtest.video

import com.obrazo.sdk.speedtestvideo.VideoTestCombinedResult
import com.obrazo.sdk.speedtestvideo.VideoTestError

/**
 * Why the test is idle. None is the state before any run.
 */
sealed class IdleReason {
    object None : IdleReason()
    object Cancelled : IdleReason()
    data class Failed(val error: VideoTestError) : IdleReason()
    data class Complete(val result: VideoTestCombinedResult) : IdleReason()
}
