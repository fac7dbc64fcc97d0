package com.dranenor.tools.logging

/**
 * Dev metrics: alarms (failures that should not happen), watches (odd states worth watching) and
 * info entries, handed to every registered [O2DevMetricsLogger].
 */
object O2DevMetrics {

    @JvmStatic
    fun addLogger(logger: O2DevMetricsLogger) {
        Logger.locator.add(logger)
    }

    @JvmStatic
    fun removeLogger(logger: O2DevMetricsLogger) {
        Logger.locator.remove(logger)
    }

    @JvmStatic
    fun alarm(t: Throwable) {
        Logger.locator.forEachLogger { it.logException(t) }
    }

    /** An alarm with no throwable of its own: a marker made here carries the message. */
    @JvmStatic
    @JvmOverloads
    fun alarm(msg: String, info: String? = null, extraInfo: String? = null) {
        val marker = DevMetricsMarker(joinLogParts(msg, info, extraInfo), null)
        // Drop this method's frame, so the trace starts at the caller.
        marker.stackTrace = marker.stackTrace.drop(1).toTypedArray()
        alarm(marker)
    }

    @JvmStatic
    @JvmOverloads
    fun watch(msg: String, info: String? = null, extraInfo: String? = null) {
        Logger.locator.forEachLogger { it.watch(msg, info, extraInfo) }
    }

    @JvmStatic
    @JvmOverloads
    fun info(msg: String, info: String? = null, extraInfo: String? = null) {
        Logger.locator.forEachLogger { it.info(msg, info, extraInfo) }
    }
}
