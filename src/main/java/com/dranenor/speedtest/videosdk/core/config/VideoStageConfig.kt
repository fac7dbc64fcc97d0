/*
 * Serializable settings for one test stage: an advance percentage plus a duration and two timeouts
 * in milliseconds.
 */
package com.dranenor.speedtest.videosdk.core.config

import kotlinx.serialization.Serializable

@Serializable
data class VideoStageConfig(
        val advancePercentage: Int,
        val durationMs: Long,
        val startTimeoutMs: Long,
        val timeoutMs: Long
)
