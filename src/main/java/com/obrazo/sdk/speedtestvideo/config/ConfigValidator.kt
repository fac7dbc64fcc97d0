package com.obrazo.sdk.speedtestvideo.config

import com.obrazo.sdk.speedtestvideo.Result
import com.obrazo.sdk.speedtestvideo.VideoTestError

/**
 * Checks a video test config before a suite runs it: at least one playlist URL, positive
 * timings, and renditions to map playback sizes to.
 */
internal interface ConfigValidator {
    fun validate(config: VideoTestConfig): Result<VideoTestConfig>

    class Impl : ConfigValidator {
        override fun validate(config: VideoTestConfig): Result<VideoTestConfig> = when {
            config.video.adaptivePlaylistUrls.isEmpty() ->
                Result.Failure(VideoTestError.InvalidConfig.NoAssetUrls)
            config.durationMs <= 0 ->
                Result.Failure(VideoTestError.InvalidConfig.ParameterOutOfSpec("durationMs"))
            config.startTimeoutMs <= 0 ->
                Result.Failure(VideoTestError.InvalidConfig.ParameterOutOfSpec("startTimeoutMs"))
            config.timeoutMs <= 0 ->
                Result.Failure(VideoTestError.InvalidConfig.ParameterOutOfSpec("timeoutMs"))
            config.video.renditions.isEmpty() ->
                Result.Failure(VideoTestError.InvalidConfig.ParameterOutOfSpec("renditions"))
            else -> Result.Success(config)
        }
    }
}
