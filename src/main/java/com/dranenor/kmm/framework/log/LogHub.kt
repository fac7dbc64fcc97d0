package com.dranenor.kmm.framework.log

/**
 * The one place every Logger asks which level passes and which writer takes the message.
 */
class LogHub private constructor() {
    @Volatile
    private var logLevel: Logger.LogLevel = Logger.LogLevel.DEBUG

    @Volatile
    private var logWriter: LogWriter = AndroidLogWriter()

    fun getLogLevel(): Logger.LogLevel = logLevel

    fun setLogLevel(level: Logger.LogLevel) {
        logLevel = level
    }

    fun getLogWriter(): LogWriter = logWriter

    fun setLogWriter(writer: LogWriter) {
        logWriter = writer
    }

    companion object {
        @JvmStatic
        val instance: LogHub = LogHub()
    }
}
