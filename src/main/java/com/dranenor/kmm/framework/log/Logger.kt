package com.dranenor.kmm.framework.log

/**
 * Basic logger class.
 */
class Logger(private val tag: String) {

    /**
     * An enum class wrapping [Int] levels within a class.
     */
    enum class LogLevel(val level: Int) {
        /**
         * isLoggable compares these numbers, so levels must stay in ascending severity order.
         */
        DEBUG(0),
        INFO(1),
        WARN(2),
        ERROR(3),
        NONE(4)
    }

    /**
     * Checks to see if this level of logging should be surfaced to our logging platform to be written.
     */
    fun isLoggable(level: LogLevel): Boolean {
        // Passes levels at or above the hub threshold. For example, WARN(2) lets WARN and ERROR
        // through. A NONE(4) threshold silences every public logging method here.
        return level.level >= LogHub.instance.getLogLevel().level

    }

    /**
     * Main function for which all logs are propagated through.
     */
    private fun log(message: String, level: LogLevel) {
        if (isLoggable(level)) {
            // The writer is fetched on every call, so a writer swapped on the hub applies to later
            // messages.
            LogHub.instance.getLogWriter().write(tag, message, level)
        }
    }

    fun debug(message: String) {
        log(message, LogLevel.DEBUG)
    }

    fun info(message: String) {
        log(message, LogLevel.INFO)
    }

    fun warn(message: String) {
        log(message, LogLevel.WARN)
    }

    fun error(message: String) {
        log(message, LogLevel.ERROR)
    }

    /**
     * Public facing functions to check whether a level is currently logged, so that
     * expensive work like recording stack traces or building large arguments can be skipped.
     */
    fun isDebugEnabled() = isLoggable(LogLevel.DEBUG)
    fun isInfoEnabled() = isLoggable(LogLevel.INFO)
    fun isWarnEnabled() = isLoggable(LogLevel.WARN)
    fun isErrorEnabled() = isLoggable(LogLevel.ERROR)
}
