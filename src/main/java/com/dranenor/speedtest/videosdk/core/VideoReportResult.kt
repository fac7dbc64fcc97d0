/*
 * Serializable top-level report that pairs a guid with its video details.
 */
package com.dranenor.speedtest.videosdk.core

import kotlinx.serialization.Serializable

@Serializable
internal data class VideoReportResult(
    val guid: String,
    val video: VideoReportVideo
)
