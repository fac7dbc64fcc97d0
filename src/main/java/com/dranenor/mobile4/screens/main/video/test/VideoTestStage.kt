/*
 * Closed set of stages the video test moves through, used as the stage of VideoTestUiState; the
 * four data-class stages carry loading flags, a stage name, a first-frame flag or an error.
 */
package com.dranenor.mobile4.screens.main.video.test

import com.obrazo.sdk.speedtestvideo.VideoTestError

sealed class VideoTestStage {
    object Idle : VideoTestStage()

    object Starting : VideoTestStage()

    data class Fixed(val loading: Boolean, val stageName: String) : VideoTestStage()

    data class Adaptive(val loading: Boolean, val firstFrameShown: Boolean) : VideoTestStage()

    object Completed : VideoTestStage()

    data class Error(val videoTestError: VideoTestError) : VideoTestStage()

    data class ToError(val videoTestError: VideoTestError) : VideoTestStage()

    object Finished : VideoTestStage()

    object Cancelled : VideoTestStage()
}
