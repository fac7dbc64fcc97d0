package com.obrazo.sdk.speedtestvideo

/**
 * The video SDK's logger: tags each message with its source file and hands it to the outputter
 * when logging is enabled (off by default).
 */
class Logger(private val file: String) {

    enum class LogLevel {
        DEBUG,
        INFO,
        WARN,
        ERROR
    }

    val isEnabled: Boolean
        get() = enabled

    fun isDebugEnabled(): Boolean = enabled

    fun log(message: String) = output(message, LogLevel.DEBUG)

    fun logi(message: String) = output(message, LogLevel.INFO)

    fun logw(message: String) = output(message, LogLevel.WARN)

    fun warn(message: String) = output(message, LogLevel.WARN)

    fun loge(message: String) = output(message, LogLevel.ERROR)

    private fun output(message: String, level: LogLevel) {
        if (enabled) {
            outputter.output(file, message, level)
        }
    }

    companion object {
        @Volatile
        var enabled: Boolean = false

        @Volatile
        var outputter: LogOutputter = LogOutputter.Impl()
    }
}
