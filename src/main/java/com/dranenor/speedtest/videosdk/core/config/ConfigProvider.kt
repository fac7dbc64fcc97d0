package com.dranenor.speedtest.videosdk.core.config

/**
 * Supplies the video test config: the answer (or failure) goes to the resolver, and the returned
 * request lets the caller stop waiting for it.
 */
interface ConfigProvider {
    fun provideConfig(configResolver: ConfigResolver): Request

    interface Request {
        fun cancel()
    }
}
