/*
 * Holds a video test's timing limits and its video, plus a shared Json parser.
 */
package com.obrazo.sdk.speedtestvideo.config

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class VideoTestConfig(
    val durationMs: Long,
    val startTimeoutMs: Long,
    val timeoutMs: Long,
    val video: Video
) {
    companion object {
        val json: Json =
            Json {
                // Extra JSON fields are skipped instead of failing decoding.
                ignoreUnknownKeys = true
            }
    }
}
