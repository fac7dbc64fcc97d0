/*
 * Groups the millisecond durations, asset URLs and video configuration for one test suite run.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl
import com.obrazo.sdk.speedtestvideo.config.Video

data class TestSuiteParams(
    val durationMs: Long,
    val startTimeoutMs: Long,
    val timeoutMs: Long,
    val assetUrls: List<AssetUrl>,
    val video: Video
)
