/*
 * Decodes a JSON string into a configuration holding a version, adaptive and fixed stage settings,
 * and a playlist. fromJson on the companion is the entry point, and it wraps any decoding
 * exception in InvalidJsonException, so callers catch one type.
 */
package com.dranenor.speedtest.videosdk.core.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Video engine configuration, parsed from JSON.
 */
@Serializable
@SerialName("com.dranenor.speedtest.videosdk.core.config.VideoTestConfig")
data class VideoTestConfig2(
        val version: String,
        val adaptive: VideoStageConfig,
        val fixed: VideoStageConfig,
        val playlist: Playlist
) {

    // Text form uses the serial type name
    override fun toString(): String =
            "VideoTestConfig(version=$version, adaptive=$adaptive, fixed=$fixed, playlist=$playlist)"

    companion object {
        @Throws(InvalidJsonException::class)
        fun fromJson(json: String): VideoTestConfig2 {
            try {
                // The default Json instance rejects unknown keys and missing required fields by
                // throwing.
                return Json.decodeFromString(VideoTestConfig2.serializer(), json)
            }
            catch (e: Exception) {
                throw InvalidJsonException(e)
            }
        }
    }
}
