package com.dranenor.speedtest.videosdk.core.config

import com.dranenor.speedtest.videosdk.core.FPResult
import com.dranenor.speedtest.videosdk.core.VideoTestError
import com.dranenor.speedtest.videosdk.core.dispatchAsync

/**
 * Results always reach onProvideConfig through dispatchAsync, never inside the caller's stack.
 * Every error becomes ConfigProviderFailed.
 */
open class ConfigResolver(val onProvideConfig: (configResult: FPResult<VideoTestError, VideoTestConfig>) -> Unit) {

    open fun onError() {
        dispatchAsync {
            onProvideConfig(FPResult.Failure(VideoTestError.ConfigProviderFailed))
        }
    }

    open fun onSuccess(config: VideoTestConfig) {
        dispatchAsync {
            onProvideConfig(FPResult.Success(config))
        }
    }
}
