package com.dranenor.speedtest.videosdk.core

import com.dranenor.speedtestmobilereports.model.Video

/**
 * Combined result from a video test. Either field may be null.
 */

data class VideoTestCombinedResult(
        val videoSuiteResult: VideoSuiteResult?,
        val video: Video?
) {
    /**
     * The same result in the built engine's form (obrazo's VideoTestCombinedResult): the suite's
     * state, top resolution and ABR buffer share; it carries no per-stage data.
     */
    fun toEngineResult(): com.obrazo.sdk.speedtestvideo.VideoTestCombinedResult =
        com.obrazo.sdk.speedtestvideo.VideoTestCombinedResult(videoSuiteResult?.let {
            com.obrazo.sdk.speedtestvideo.VideoTestResult(
                state = when (it.state) {
                    VideoSuiteState.CONFIGURING -> com.obrazo.sdk.speedtestvideo.VideoTestState.CONFIGURING
                    VideoSuiteState.COMPLETE -> com.obrazo.sdk.speedtestvideo.VideoTestState.COMPLETE
                    VideoSuiteState.ABR, VideoSuiteState.FIXED -> com.obrazo.sdk.speedtestvideo.VideoTestState.TESTING
                },
                maximumResolution = it.maximumResolution,
                adaptiveBufferPercentage = it.abrBufferPercentage,
                videoTestData = null
            )
        })

 companion object {
         /**
          * One shared instance with both fields null, for when neither result exists.
          */
         val EMPTY = VideoTestCombinedResult(null, null)
 }
}
