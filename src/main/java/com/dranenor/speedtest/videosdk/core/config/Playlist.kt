/*
 * Serializable playlist with lookups from an exact bitrate to a rendition name.
 */
package com.dranenor.speedtest.videosdk.core.config

import kotlinx.serialization.Serializable

@Serializable
data class Playlist(val url: String, val renditions: List<Rendition>) {

    val renditionsByBitrate by lazy { renditions.associateBy { rendition -> rendition.bitrate }}

    /**
     * Returns "Unknown" when no rendition has exactly this bitrate.
     */
    fun getNameForBitrate(bitrate: Int) = renditionsByBitrate[bitrate]?.name ?: "Unknown"

}
