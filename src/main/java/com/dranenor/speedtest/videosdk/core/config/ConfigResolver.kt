/*
 * Wraps one callback that gets either a Success holding the config or a Failure with
 * ConfigProviderFailed, each delivered through dispatchAsync; the methods are open for subclasses
 * to override.
 */
package com.dranenor.speedtest.videosdk.core.config

import com.dranenor.speedtest.videosdk.core.Result2
import com.obrazo.sdk.speedtestvideo.VideoTestError
import com.dranenor.speedtest.videosdk.core.dispatchAsync

open class ConfigResolver(val onProvideConfig: (configResult: Result2<VideoTestError, VideoTestConfig>) -> Unit) {

    open fun onError() {
        dispatchAsync {
            onProvideConfig(Result2.Failure(VideoTestError.ConfigProviderFailed))
        }
    }

    open fun onSuccess(config: VideoTestConfig) {
        dispatchAsync {
            onProvideConfig(Result2.Success(config))
        }
    }
}
