package com.dranenor.mobile4.screens.main.video.test

/**
 * UI state of the video test: its current stage and progress.
 */
data class VideoTestUiState(
    val stage: VideoTestStage = VideoTestStage.Starting,
    val progress: Float = 0f,
)
