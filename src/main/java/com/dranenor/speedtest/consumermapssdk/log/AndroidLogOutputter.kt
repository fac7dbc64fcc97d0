package com.dranenor.speedtest.consumermapssdk.log

import android.util.Log

/**
 * Log to system output.
 */
internal class AndroidLogOutputter : LogOutputter {

    /**
     * The file name becomes the Android log tag, and each level uses its matching Log priority.
     */
    override fun log(file: String, message: String, level: Logger.LogLevel) {
        when (level) {
            Logger.LogLevel.DEBUG -> Log.d(file, message)
            Logger.LogLevel.INFO -> Log.i(file, message)
            Logger.LogLevel.WARN -> Log.w(file, message)
            Logger.LogLevel.ERROR -> Log.e(file, message)
        }
    }
}
