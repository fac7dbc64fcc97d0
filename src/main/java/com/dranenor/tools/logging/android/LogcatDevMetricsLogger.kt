/*
 * Writes dev metrics to logcat under one tag. Watch messages go out at warning level and info at
 * info level. Exceptions go out at error level, with an empty message followed by the throwable's
 * trace.
 */
package com.dranenor.tools.logging.android

import android.util.Log
import com.dranenor.tools.logging.O2DevMetricsLogger
import com.dranenor.tools.logging.joinLogParts

class LogcatDevMetricsLogger : O2DevMetricsLogger {

    companion object {
        private const val TAG = "O2DevMetrics"
    }

    override fun watch(msg: String, info: String?, extraInfo: String?) {
        Log.w(TAG, joinLogParts(msg, info, extraInfo))
    }

    override fun info(msg: String, info: String?, extraInfo: String?) {
        Log.i(TAG, joinLogParts(msg, info, extraInfo))
    }

    override fun getName(): String {
        return "logcat"
    }

    override fun logException(t: Throwable) {
        Log.e(TAG, "", t)
    }
}
