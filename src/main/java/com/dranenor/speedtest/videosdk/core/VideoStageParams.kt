/*
 * Bundles one stage's configuration, URL, playlist and optional rendition; the rendition alone
 * decides the stage type.
 */
package com.dranenor.speedtest.videosdk.core

import com.dranenor.speedtest.videosdk.core.config.Playlist
import com.dranenor.speedtest.videosdk.core.config.Rendition
import com.dranenor.speedtest.videosdk.core.config.VideoStageConfig

data class VideoStageParams(
    val stageConfig: VideoStageConfig,
    val url: String,
    val rendition: Rendition?,
    val playlist: Playlist
) {
    val isRenditionMissing: Boolean
        get() = rendition == null

    /**
     * A rendition gives a FixedStageType wrapping it; null gives AdaptiveStageType, matching
     * isRenditionMissing.
     */
    val stageType: VideoStage2
        get() = rendition?.let { VideoStage2.FixedStageType(it) } ?: VideoStage2.AdaptiveStageType
}
