package com.dranenor.tools.logging

import java.util.concurrent.ConcurrentHashMap

/**
 * The app's logging facade. Failures go to the dev metrics loggers as alarms, warnings as watches,
 * messages as info entries; properties are kept and reported as info entries when set.
 */
object Logger {

    /** The registered dev metrics loggers. */
    @JvmField
    val locator = LoggerRegistry<O2DevMetricsLogger>()

    private val properties = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun addDevMetricsLogger(logger: O2DevMetricsLogger) {
        locator.add(logger)
    }

    // Failures: the throwable is reported as an alarm.

    @JvmStatic
    fun error(t: Throwable) = O2DevMetrics.alarm(t)

    @JvmStatic
    fun e(t: Throwable) = error(t)

    @JvmStatic
    fun reportException(t: Throwable) = error(t)

    @JvmStatic
    fun logError(t: Throwable) = error(t)

    @JvmStatic
    fun log(t: Throwable) = error(t)

    /**
     * Reported as an alarm behind a marker whose trace starts at the caller (as the
     * `Logger.logException` extension of LoggingUtilsKt.kt does).
     */
    @JvmStatic
    fun logException(t: Throwable) {
        val marker = toDevMetricsMarker(t)
        marker.stackTrace = marker.stackTrace.sliceArray(1 until marker.stackTrace.size)
        error(marker)
    }

    /** As [logException], with the caller's description of what failed wrapped around [t]. */
    @JvmStatic
    fun logException(t: Throwable, msg: String?) {
        val marker = toDevMetricsMarker(if (msg == null) t else RuntimeException(msg, t))
        marker.stackTrace = marker.stackTrace.sliceArray(1 until marker.stackTrace.size)
        error(marker)
    }

    /** A failure described by text: an alarm. */
    @JvmStatic
    @JvmOverloads
    fun logError(tag: String?, msg: String?, extraInfo: String? = null) =
        O2DevMetrics.alarm(joinLogParts(tag, msg, extraInfo))

    @JvmStatic
    @JvmOverloads
    fun logFailure(tag: String?, msg: String? = null) = logError(tag, msg)

    /** A throwable worth a look but not an alarm: reported as a watch with its description. */
    @JvmStatic
    fun d(t: Throwable) = O2DevMetrics.watch(describe(t))

    // Warnings: watches.

    @JvmStatic
    @JvmOverloads
    fun warn(tag: String?, msg: String? = null, extraInfo: String? = null) = watch(tag, msg, extraInfo)

    @JvmStatic
    @JvmOverloads
    fun logWarning(tag: String?, msg: String? = null, extraInfo: String? = null) = watch(tag, msg, extraInfo)

    @JvmStatic
    fun logIssue(msg: String?) = watch(msg, null, null)

    // Messages: info entries.

    @JvmStatic
    @JvmOverloads
    fun log(tag: String?, msg: String? = null, extraInfo: String? = null) = info(tag, msg, extraInfo)

    @JvmStatic
    @JvmOverloads
    fun logMessage(tag: String?, msg: String? = null, extraInfo: String? = null) = info(tag, msg, extraInfo)

    @JvmStatic
    @JvmOverloads
    fun logInfo(tag: String?, msg: String? = null, extraInfo: String? = null) = info(tag, msg, extraInfo)

    @JvmStatic
    @JvmOverloads
    fun logEvent(tag: String?, msg: String? = null, extraInfo: String? = null) = info(tag, msg, extraInfo)

    @JvmStatic
    fun logEventWithDetails(tag: String?, msg: String?, details: String?) = info(tag, msg, details)

    @JvmStatic
    @JvmOverloads
    fun verbose(tag: String?, msg: String? = null, extraInfo: String? = null) = info(tag, msg, extraInfo)

    @JvmStatic
    @JvmOverloads
    fun v(tag: String?, msg: String? = null, extraInfo: String? = null) = verbose(tag, msg, extraInfo)

    @JvmStatic
    fun i(msg: String?) = info(msg, null, null)

    // Properties.

    @JvmStatic
    fun setProperty(key: String, value: String?) {
        if (value == null) {
            properties.remove(key)
        } else {
            properties[key] = value
        }
        info("property", key, value ?: "")
    }

    @JvmStatic
    fun logValue(key: String, value: Long) = setProperty(key, value.toString())

    @JvmStatic
    fun getProperty(key: String): String? = properties[key]

    private fun watch(msg: String?, info: String?, extraInfo: String?) =
        O2DevMetrics.watch(msg ?: "", info, extraInfo)

    private fun info(msg: String?, info: String?, extraInfo: String?) =
        O2DevMetrics.info(msg ?: "", info, extraInfo)

    private fun describe(t: Throwable): String = t::class.java.simpleName + ": " + (t.message ?: "null")
}
