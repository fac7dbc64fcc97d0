package com.dranenor.speedtest.videosdk.core

/** Where [FileLogger] hands each message that passes the minimum level. */
interface LogSink {
    fun log(file: String, message: String, level: FileLogger.Level)
}
