/*
 * Routes log writes to the Android Log call that matches their level, using the file name as the
 * log tag.
 */
package com.dranenor.speedtest.consumermapssdk.log

import android.util.Log

/**
 * Log to system output.
 */
internal class AndroidLogOutputter : LogWriter {

    override fun write(file: String, message: String, level: Log2.Level) {
        when (level) {
            Log2.Level.DEBUG -> Log.d(file, message)
            Log2.Level.INFO -> Log.i(file, message)
            Log2.Level.WARN -> Log.w(file, message)
            Log2.Level.ERROR -> Log.e(file, message)
        }
    }
}
