/*
 * Serializable video section of a report, which holds its playlist entry.
 */
package com.dranenor.speedtest.videosdk.core

import kotlinx.serialization.Serializable

@Serializable
internal data class VideoReportVideo(
    val playlist: VideoReportPlaylist
)
