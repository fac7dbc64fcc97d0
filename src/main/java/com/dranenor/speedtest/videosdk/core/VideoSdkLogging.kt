package com.dranenor.speedtest.videosdk.core

/** The video SDK's log switch: messages below the level set here are dropped by every FileLogger. */
object VideoSdkLogging {
    @JvmStatic
    fun setLogLevel(level: FileLogger.Level) {
        LogRegistry.setMinimumLevel(level)
    }
}
