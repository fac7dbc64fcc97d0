/*
 * Converts harness video test state into screen state, copying progress and translating the stage;
 * toStageUiState then maps screen stages onward. Stage names do not line up by name across the
 * three types, so go by the branches: harness Started becomes Completed, then Started again.
 */
package com.dranenor.mobile4.screens.main.video.test

import com.dranenor.speedtest.video.VideoTestState

internal object VideoTestStateMapper {
    fun toTestState(from: VideoTestState): VideoTestUiState {
        return buildTestState(from)
    }

    /**
     * Both when expressions have no else, so adding a harness stage or end reason fails
     * compilation here until it gets a branch. No harness state produces VideoTestStage.Error;
     * failures arrive as ToError carrying the end reason's error.
     */
    private fun toScreenState(from: com.dranenor.speedtest.video.VideoTestStageState): VideoTestStage {
        return when (from) {
            is com.dranenor.speedtest.video.VideoTestStageState.Started -> VideoTestStage.Completed
            is com.dranenor.speedtest.video.VideoTestStageState.Adaptive -> VideoTestStage.Adaptive(from.loading, from.firstFrameShown)
            is com.dranenor.speedtest.video.VideoTestStageState.Fixed -> VideoTestStage.Fixed(from.loading, from.stageName)
            is com.dranenor.speedtest.video.VideoTestStageState.Idle -> {
                // Only a Complete idle reason means the test finished; any other idle reason maps
                // to Starting.
                when (from.idleReason) {
                    is com.dranenor.speedtest.video.IdleReason.Complete -> VideoTestStage.Finished
                    else -> VideoTestStage.Starting
                }
            }
            is com.dranenor.speedtest.video.VideoTestStageState.Ended -> {
                // Through toStageUiState these end up as Canceled, ToComplete and ToError
                // respectively.
                when(from.endReason) {
                    is com.dranenor.speedtest.video.EndReason.Cancelled -> VideoTestStage.Idle
                    is com.dranenor.speedtest.video.EndReason.Complete -> VideoTestStage.Cancelled
                    is com.dranenor.speedtest.video.EndReason.Failed -> VideoTestStage.ToError(from.endReason.error)
                }
            }
        }
    }

    /**
     * A screen stage as the animation coordinator's stage, by the harness state each stands for
     * (see toScreenState): Starting is the waiting Idle, Completed the Started test, Finished the
     * completed Idle, Idle and Cancelled the two endings the animation plays out.
     */
    fun toStageUiState(stage: VideoTestStage): VideoTestStageUiState = when (stage) {
        is VideoTestStage.Starting -> VideoTestStageUiState.Idle
        is VideoTestStage.Completed -> VideoTestStageUiState.Started
        is VideoTestStage.Adaptive -> VideoTestStageUiState.Adaptive(stage.loading, stage.firstFrameShown)
        is VideoTestStage.Fixed -> VideoTestStageUiState.Fixed(stage.loading, stage.stageName)
        is VideoTestStage.Finished -> VideoTestStageUiState.Complete
        is VideoTestStage.Idle -> VideoTestStageUiState.Canceled
        is VideoTestStage.Cancelled -> VideoTestStageUiState.ToComplete
        is VideoTestStage.ToError -> VideoTestStageUiState.ToError(stage.videoTestError)
        is VideoTestStage.Error -> VideoTestStageUiState.Error(stage.videoTestError)
    }

    /**
     * Progress passes through unchanged; only the stage is translated.
     */
    private fun buildTestState(from: VideoTestState): VideoTestUiState {
        return VideoTestUiState(toScreenState(from.stage), from.progress)
    }
}
