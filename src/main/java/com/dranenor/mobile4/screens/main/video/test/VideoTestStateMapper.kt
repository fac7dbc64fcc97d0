package com.dranenor.mobile4.screens.main.video.test

import com.dranenor.speedtest.video.VideoTestState

internal object VideoTestStateMapper {
    fun toTestState(from: VideoTestState): VideoTestUiState {
        return buildTestState(from)
    }

    /**
     * Names do not line up one to one. Begin becomes Completed, and a completed Idle becomes
     * Finished while any other Idle becomes Starting. Ended maps Pending to Idle, Complete to
     * Cancelled and Failed to ToError.
     */
    private fun toScreenState(from: com.dranenor.speedtest.video.VideoTestStage): VideoTestStage {
        return when (from) {
            is com.dranenor.speedtest.video.VideoTestStage.Begin -> VideoTestStage.Completed
            is com.dranenor.speedtest.video.VideoTestStage.Adaptive -> VideoTestStage.Adaptive(from.loading, from.firstFrameShown)
            is com.dranenor.speedtest.video.VideoTestStage.Fixed -> VideoTestStage.Fixed(from.loading, from.stageName)
            is com.dranenor.speedtest.video.VideoTestStage.Idle -> {
                when (from.idleReason) {
                    is com.dranenor.speedtest.video.IdleReason.Completed -> VideoTestStage.Finished
                    else -> VideoTestStage.Starting
                }
            }
            is com.dranenor.speedtest.video.VideoTestStage.Ended -> {
                // This has no else branch, so a new outcome type stops this from compiling until
                // it is mapped.
                when(from.endReason) {
                    is com.dranenor.speedtest.video.VideoTestOutcome.Pending -> VideoTestStage.Idle
                    is com.dranenor.speedtest.video.VideoTestOutcome.Complete -> VideoTestStage.Cancelled
                    is com.dranenor.speedtest.video.VideoTestOutcome.Failed -> VideoTestStage.ToError(from.endReason.error)
                }
            }
        }
    }

    private fun buildTestState(from: VideoTestState): VideoTestUiState {
        return VideoTestUiState(toScreenState(from.stage), from.progress)
    }
}
