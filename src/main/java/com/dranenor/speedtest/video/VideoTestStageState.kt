package com.dranenor.speedtest.video

sealed class VideoTestStageState {
    // Test not running, was not successful or was cancelled. If it wasn't successful, details in
    // IdleReason.Error
    data class Idle(val idleReason: IdleReason) : VideoTestStageState()

    // Test passed initial setup (WiFi connected and ISP info retrieved)
    object Started : VideoTestStageState()

    // The test uses a fixed resolution video. Field 'loading' is true when the video is buffering.
    data class Fixed(val loading: Boolean, val stageName: String) : VideoTestStageState()

    // The test uses a video that adapts its resolution to match the current bandwidth.
    // Field 'loading' means that the video is buffering/loading.
    // Field 'firstFrameShown' is set to true after the video has shown its initial frame regardless
    // of whether it is loading subsequent frames or not.
    data class Adaptive(val loading: Boolean, val firstFrameShown: Boolean) : VideoTestStageState()

    // Test finished and the 'idle' state is upcoming
    data class Ended(val endReason: EndReason) : VideoTestStageState() {
        /**
         * Computed once at construction, so every Ended already carries the Idle state that
         * follows it, built from its endReason's idleReason.
         */
        val nextIdleState = Idle(endReason.idleReason)
    }
}
