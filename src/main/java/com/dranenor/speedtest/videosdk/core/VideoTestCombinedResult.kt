package com.dranenor.speedtest.videosdk.core

import com.dranenor.speedtestmobilereports.model.Video

/**
 * Combined result from a video test. Either field may be null.
 */

data class VideoTestCombinedResult(
        val videoSuiteResult: VideoSuiteResult?,
        val video: Video?
) {
 companion object {
         /**
          * One shared instance with both fields null, for when neither result exists.
          */
         val EMPTY = VideoTestCombinedResult(null, null)
 }
}
