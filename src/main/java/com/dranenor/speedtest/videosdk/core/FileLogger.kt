package com.dranenor.speedtest.videosdk.core

/**
 * Forwards messages at or above the minimum level from [LogRegistry]
 * to the sink provided by [LogRegistry].
 *
 * @param file identifier passed to the sink with each message
 */
class FileLogger(val file: String) {
    /**
     * The level numbers set the filtering order, so they must rise with severity.
     */
    enum class Level(val level: Int) {
        DEBUG(0),
        INFO(1),
        WARN(2),
        ERROR(3),
    }
    private fun log(message: String, level: Level) {
        // The minimum level is read on every call, before the sink is fetched.
        if (isEnabled(level)) {
            LogRegistry.sink().log(file, message, level)
        }
    }
    fun error(message: String) = log(message, Level.ERROR)

    fun warn(message: String) = log(message, Level.WARN)

    fun info(message: String) = log(message, Level.INFO)

    fun debug(message: String) = log(message, Level.DEBUG)

    fun isEnabled(level: Level): Boolean {
        // With minimum WARN (2), WARN and ERROR pass while INFO and DEBUG are dropped.
        return level.level >= LogRegistry.minimumLevel().level
    }

    fun isWarnEnabled(): Boolean {
        return isEnabled(Level.WARN)
    }

    fun isDebugEnabled(): Boolean {
        return isEnabled(Level.DEBUG)
    }

    fun isInfoEnabled(): Boolean {
        return isEnabled(Level.INFO)
    }

    fun isErrorEnabled(): Boolean {
        return isEnabled(Level.ERROR)
    }
}
