package com.dranenor.speedtest.consumermapssdk.log

/**
 * The maps SDK's log settings, shared by every Log2: the writer (Android's log by default) and
 * the lowest level written.
 */
object LogSettings {
    @Volatile
    var writer: LogWriter = AndroidLogWriter()

    @Volatile
    var level: Log2.Level = Log2.Level.DEBUG
}

internal fun writer(): LogWriter = LogSettings.writer

internal fun currentLevel(): Log2.Level = LogSettings.level
