/*
 * Forwards each log message to Android Logcat, using the file name as the tag and mapping each
 * FileLogger level to its matching Log call.
 */
package com.dranenor.speedtest.videosdk.core

import android.util.Log

// Android Logcat log sink
class AndroidLogSink : LogSink {
    override fun log(file: String, message: String, level: FileLogger.Level) {
        when (level) {
            FileLogger.Level.DEBUG -> Log.d(file, message)
            FileLogger.Level.INFO -> Log.i(file, message)
            FileLogger.Level.WARN -> Log.w(file, message)
            FileLogger.Level.ERROR -> Log.e(file, message)
        }
    }
}
