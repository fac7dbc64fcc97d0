/*
 * Pairs a report guid with the SDK's combined video test result.
 */
package com.dranenor.speedtest.video

import com.obrazo.sdk.speedtestvideo.VideoTestCombinedResult

data class VideoTestResult(
    val guid: String,
    val videoTestCombinedResult: VideoTestCombinedResult,
)
