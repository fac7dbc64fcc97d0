package com.dranenor.speedtest.consumermapssdk.log

/**
 * Where Log2 sends the messages that pass the current level.
 */
interface LogWriter {
    fun write(file: String, message: String, level: Log2.Level)
}
