package com.dranenor.framework.rx

import com.dranenor.tools.logging.DevMetricsMarker
import com.dranenor.tools.logging.O2DevMetrics

/**
 * Every alarming observer reports its errors through this single path: an alarm whose trace is
 * the marker's (where the observer was made) and whose cause is the failure.
 */
fun alarmFromMarker(marker: DevMetricsMarker, e: Throwable) {
    val error = DevMetricsMarker(marker.message, e)
    error.stackTrace = marker.stackTrace
    O2DevMetrics.alarm(error)
}
