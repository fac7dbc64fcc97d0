/*
 * Serializable holder for the playlist URL nested inside VideoReportVideo.
 */
package com.dranenor.speedtest.videosdk.core

import kotlinx.serialization.Serializable

@Serializable
internal data class VideoReportPlaylist(
    val url: String
)
