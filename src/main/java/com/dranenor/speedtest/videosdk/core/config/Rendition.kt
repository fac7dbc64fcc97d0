/*
 * Serializable quality level: display name, short name, bitrate, stream url and resolution.
 */
package com.dranenor.speedtest.videosdk.core.config

import kotlinx.serialization.Serializable

@Serializable
data class Rendition(
    val friendlyName: String,
    val name: String,
    val bitrate: Int,
    val url: String,
    val resolution: Resolution2
)
