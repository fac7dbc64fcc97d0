/*
 * Holds a video's adaptive playlist URLs and renditions, and looks up a rendition's name by exact
 * bitrate through a lazily built map.
 */
package com.obrazo.sdk.speedtestvideo.config

import kotlinx.serialization.Serializable

@Serializable
data class Video(
    val adaptivePlaylistUrls: List<AssetUrl>,
    val renditions: List<Rendition>
) {
    private val renditionsByUrl: Map<String, Rendition> by lazy {
        renditions.associateBy { it.name }
    }

    /**
     * If two renditions share a bitrate, the later one in the list wins.
     */
    private val renditionsByBitrate: Map<Int, Rendition> by lazy {
        renditions.associateBy { it.bitrate }
    }

    fun getUrlForBitrate(bitrate: Int, default: String = "Unknown"): String {
        return renditionsByBitrate[bitrate]?.name ?: default
    }
}
