/*
 * Sends log lines to Android's Log, using the file argument as the tag and choosing the Log call
 * by level; the NONE level writes nothing.
 */
package com.dranenor.kmm.framework.log

import android.util.Log

class AndroidLogWriter : LogWriter {
    override fun write(file: String, message: String, level: Logger.LogLevel) {
        when (level) {
            Logger.LogLevel.DEBUG -> Log.d(file, message)
            Logger.LogLevel.ERROR -> Log.e(file, message)
            Logger.LogLevel.WARN -> Log.w(file, message)
            Logger.LogLevel.INFO -> Log.i(file, message)
            Logger.LogLevel.NONE -> {
                // nothing is written at this level
            }
        }
    }
}
