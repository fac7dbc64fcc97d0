/*
 * Models a versioned video test setup with adaptive and fixed stages plus a playlist, built from
 * JSON text.
 */
package com.dranenor.speedtest.videosdk.core.config

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class VideoTestConfig(
    val version: String,
    val adaptive: VideoStageConfig,
    val fixed: VideoStageConfig,
    val playlist: Playlist
) {
    companion object {
        @Throws(InvalidJsonException::class)
        fun fromJson(json: String): VideoTestConfig {
            try {
                return Json.decodeFromString(serializer(), json)
            } catch (e: Exception) {
                // Any decode failure, whether malformed text or missing fields, is rethrown as
                // this one wrapped type.
                throw InvalidJsonException(e)
            }
        }
    }
}
