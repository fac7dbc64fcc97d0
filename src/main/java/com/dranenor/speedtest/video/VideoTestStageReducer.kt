package com.dranenor.speedtest.video

import com.obrazo.sdk.speedtestvideo.VideoTestEngineListenerEvent
import com.obrazo.sdk.speedtestvideo.VideoTestEngineListenerEvent.EndOfTest
import com.obrazo.sdk.speedtestvideo.VideoTestEngineListenerEvent.Update

/**
 * The stage that follows [lastState] on an engine event: started, then the adaptive playback
 * (loading until its first frame, again while the player stalls), then ended with the outcome.
 */
fun stageState(event: VideoTestEngineListenerEvent, lastState: VideoTestStageState): VideoTestStageState =
    when (event) {
        is Update.VideoTestStart -> VideoTestStageState.Started
        is Update.VideoTestPlaybackStart -> VideoTestStageState.Adaptive(loading = true, firstFrameShown = false)
        is Update.VideoTestFirstFrame -> VideoTestStageState.Adaptive(loading = false, firstFrameShown = true)
        is Update.VideoTestPlayerStall -> lastState.withLoading(true)
        is Update.VideoTestPlayerResume -> lastState.withLoading(false)
        is Update.VideoTestProgress, is Update.VideoTestPlayerComplete -> lastState
        is EndOfTest.VideoTestComplete -> VideoTestStageState.Ended(EndReason.Complete(event.combinedResult))
        is EndOfTest.VideoTestCancelled -> VideoTestStageState.Ended(EndReason.Cancelled)
        is EndOfTest.VideoTestFailed -> VideoTestStageState.Ended(EndReason.Failed(event.error))
    }

private fun VideoTestStageState.withLoading(loading: Boolean): VideoTestStageState = when (this) {
    is VideoTestStageState.Adaptive -> copy(loading = loading)
    is VideoTestStageState.Fixed -> copy(loading = loading)
    else -> this
}

/** The test's progress (0 to 1) if the event carries it. */
fun VideoTestEngineListenerEvent.progressOrNull(): Float? = (this as? Update.VideoTestProgress)?.progress
