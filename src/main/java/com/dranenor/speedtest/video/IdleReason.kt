package com.dranenor.speedtest.video

import com.dranenor.speedtest.videosdk.core.VideoTestCombinedResult
import com.dranenor.speedtest.videosdk.core.VideoTestError

/**
 * Why the test is idle. Ready is the state before any run.
 */
sealed class IdleReason {
    object Ready : IdleReason()
    object Cancelled : IdleReason()
    data class Failed(val error: VideoTestError) : IdleReason()
    data class Complete(val result: VideoTestCombinedResult) : IdleReason()
}
