package com.dranenor.kmm.framework.log

/**
 * Where LogHub sends the messages that pass its level.
 */
interface LogWriter {
    fun write(file: String, message: String, level: Logger.LogLevel)
}
