/*
 * Holds a test's final state, maximum resolution, adaptive buffer percentage and optional data.
 */
package com.obrazo.sdk.speedtestvideo

data class VideoTestResult(
    val state: VideoTestState,
    val maximumResolution: String,
    val adaptiveBufferPercentage: Float,
    val videoTestData: VideoTestData?,
)
