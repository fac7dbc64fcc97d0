/*
 * Lists the stages the video test screen can show, such as idle, fixed or adaptive playback,
 * completion, cancellation and errors. The presenter checks for Idle when deciding whether to keep
 * the previous connection info.
 */
package com.dranenor.mobile4.screens.main.video.test

import com.obrazo.sdk.speedtestvideo.VideoTestError

sealed class VideoTestStageUiState {
    object Canceled : VideoTestStageUiState()
    object Idle : VideoTestStageUiState()
    object Started : VideoTestStageUiState()
    data class Fixed(val loading: Boolean, val stageName: String) : VideoTestStageUiState()

    object ToComplete : VideoTestStageUiState()
    object Complete : VideoTestStageUiState()
    data class Error(val videoTestError: VideoTestError) : VideoTestStageUiState()
    data class ToError(val videoTestError: VideoTestError) : VideoTestStageUiState()
    data class Adaptive(val loading: Boolean, val firstFrameShown: Boolean) : VideoTestStageUiState()
}
