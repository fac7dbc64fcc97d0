/*
 * Turns video engine events into an optional progress value and into the next VideoTestStage,
 * acting as a pure reducer over the previous stage. End-of-test events map to Ended with an
 * outcome. Idle and stage-change events replace the stage outright. Started, playing and
 * warming-up events only flip the loading and firstFrameShown flags of an Adaptive or Fixed stage;
 * in any other stage they log a warning and return the stage as-is.
 */
package com.dranenor.speedtest.video

import com.dranenor.speedtest.videosdk.core.VideoStage2
import com.dranenor.speedtest.videosdk.core.VideoTestEngineEvent
import com.dranenor.tools.logging.logWarning

object VideoStateMapper {

    /**
     * Returns null for events that carry no progress, so callers can drop them; only idle (0) and
     * progress events yield a value.
     */
    fun progressOf(event: VideoTestEngineEvent): Float? = event.toProgress()

    /**
     * The result depends only on the event and the given stage. Event types not listed in
     * nextState return the stage unchanged.
     */
    fun reduce(event: VideoTestEngineEvent, stage: VideoTestStage): VideoTestStage = stage.nextState(event)

    /**
     * A progress entry can be emitted on this stream regardless of state;
     * Emitting a progress value does not necessarily mean a stage transition.
     */
    private fun VideoTestEngineEvent.toProgress(): Float? =
            when (this) {
                is VideoTestEngineEvent.VideoTestUpdate.VideoTestIdle -> 0f
                is VideoTestEngineEvent.VideoTestUpdate.VideoTestProgress -> progress
                else -> null
            }

    /**
     * Compute which new [VideoTestStage] results from this particular [VideoTestEngineEvent]
     */
    private fun VideoTestStage.nextState(event: VideoTestEngineEvent): VideoTestStage = when (event) {
                is VideoTestEngineEvent.EndOfTest.VideoTestComplete ->
                    VideoTestStage.Ended(endReason = VideoTestOutcome.Complete(result = event.combinedResult.toEngineResult()))
                is VideoTestEngineEvent.EndOfTest.VideoTestCancelled ->
                        VideoTestStage.Ended(endReason = VideoTestOutcome.Pending) // signal results with no error to denote a cancellation happened.
                is VideoTestEngineEvent.EndOfTest.VideoTestFailed ->
                        VideoTestStage.Ended(endReason = VideoTestOutcome.Failed(error = event.error)) // signal results with an error coming from the sdk.
                is VideoTestEngineEvent.VideoTestUpdate.VideoTestIdle ->{
                    // Idle resets to Begin from any stage, including Ended.
                    VideoTestStage.Begin
                }
                is VideoTestEngineEvent.VideoTestUpdate.VideoTestStageChange -> {
                    // A stage change discards the current stage's flags, and the new stage always
                    // starts with loading set to true.
                    event.newStage.toStage()
                }
                is VideoTestEngineEvent.VideoTestUpdate.VideoTestStarted -> {
                    // Only Adaptive records firstFrameShown. Fixed has no such flag here and just
                    // stops loading.
                    when(this) {
                        is VideoTestStage.Adaptive -> this.copy(loading = false, firstFrameShown = true)
                        is VideoTestStage.Fixed -> this.copy(loading = false)
                        else -> {
                            logWarning("Got first frame event but not in Adaptive or Fixed stages")
                            this
                        }
                    }
                }
                is VideoTestEngineEvent.VideoTestUpdate.VideoTestPlaying -> {
                    // Sets loading back to true and keeps the other fields. For example,
                    // Adaptive(loading=false, firstFrameShown=true) becomes Adaptive(loading=true,
                    // firstFrameShown=true).
                    when(this) {
                        is VideoTestStage.Adaptive -> this.copy(loading = true)
                        is VideoTestStage.Fixed -> this.copy(loading = true)
                        else -> {
                            logWarning("Got stall event but not in Adaptive or Fixed stages")
                            this
                        }
                    }
                }
                is VideoTestEngineEvent.VideoTestUpdate.VideoTestWarmingUp -> {
                    // Clears loading without touching firstFrameShown, so an Adaptive stage that
                    // has shown a frame keeps that flag.
                    when(this) {
                        is VideoTestStage.Adaptive -> this.copy(loading = false)
                        is VideoTestStage.Fixed -> this.copy(loading = false)
                        else -> {
                            logWarning("Got resume event but not in Adaptive or Fixed stages")
                            this
                        }
                    }
                }
                else -> this
        }

    /**
     * Map an engine stage type to a [VideoTestStage]
     */
    private fun VideoStage2.toStage(): VideoTestStage =
            when (this) {
                is VideoStage2.AdaptiveStageType -> VideoTestStage.Adaptive(loading = true, firstFrameShown = false)
                is VideoStage2.FixedStageType -> VideoTestStage.Fixed(true, rendition.name)
            }
}
