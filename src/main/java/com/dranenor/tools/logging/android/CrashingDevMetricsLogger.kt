package com.dranenor.tools.logging.android

import android.os.Handler
import android.os.Looper
import com.dranenor.tools.logging.O2DevMetricsLogger

/**
 * For debug builds: an alarm crashes the app (on the main thread, after the caller returns), so
 * that a failure that should never happen cannot go unnoticed during development.
 */
class CrashingDevMetricsLogger : O2DevMetricsLogger {

    override fun getName(): String = "crashing"

    override fun logException(t: Throwable) {
        Handler(Looper.getMainLooper()).post {
            throw IllegalStateException("Dev metrics alarm", t)
        }
    }
}
