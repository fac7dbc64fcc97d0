package com.dranenor.speedtest.videosdk.core.config

import com.dranenor.speedtest.videosdk.core.Result2
import com.obrazo.sdk.speedtestvideo.VideoTestError

/**
 * Checks a video test config before the older engine's suite (VideoSuiteImpl) runs it: a playlist
 * URL, renditions to map playback sizes to, and positive stage timings.
 */
object ConfigValidator {
    fun validate(config: VideoTestConfig): Result2<VideoTestError, VideoTestConfig> {
        val stages = listOf(config.adaptive, config.fixed)
        return when {
            config.playlist.url.isBlank() -> Result2.Failure(VideoTestError.InvalidConfig.NoAssetUrls)
            config.playlist.renditions.isEmpty() ->
                Result2.Failure(VideoTestError.InvalidConfig.ParameterOutOfSpec("renditions"))
            stages.any { it.durationMs <= 0 } ->
                Result2.Failure(VideoTestError.InvalidConfig.ParameterOutOfSpec("durationMs"))
            stages.any { it.startTimeoutMs <= 0 } ->
                Result2.Failure(VideoTestError.InvalidConfig.ParameterOutOfSpec("startTimeoutMs"))
            stages.any { it.timeoutMs <= 0 } ->
                Result2.Failure(VideoTestError.InvalidConfig.ParameterOutOfSpec("timeoutMs"))
            else -> Result2.Success(config)
        }
    }
}
