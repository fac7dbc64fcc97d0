/*
 * Bundles a video suite's per-stage results, maximum resolution, ABR buffer percentage, state and
 * colo.
 */
package com.dranenor.speedtest.videosdk.core

data class VideoSuiteResult(
    val stageResults: List<StageResult>,
    val maximumResolution: String,
    val abrBufferPercentage: Float,
    val state: VideoSuiteState,
    val colo: String
)
