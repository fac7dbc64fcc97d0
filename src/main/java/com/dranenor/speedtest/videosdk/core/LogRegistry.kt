package com.dranenor.speedtest.videosdk.core

/** The sink and minimum level every [FileLogger] reads on each message (Logcat, INFO and up). */
object LogRegistry {
    @Volatile
    private var sink: LogSink = AndroidLogSink()

    @Volatile
    private var minimumLevel: FileLogger.Level = FileLogger.Level.INFO

    fun sink(): LogSink = sink

    fun minimumLevel(): FileLogger.Level = minimumLevel

    fun setMinimumLevel(level: FileLogger.Level) {
        minimumLevel = level
    }
}
