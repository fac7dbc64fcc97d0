/*
 * Writes log messages to Android's Log, using the file name as the tag and choosing the call by
 * level; NONE writes nothing.
 */
package com.dranenor.kmm.framework.log

import android.util.Log

class AndroidLogOutputter : LogOutputter {

    override fun log(file: String, message: String, level: Logger.LogLevel) {
        when (level) {
            Logger.LogLevel.DEBUG -> Log.d(file, message)
            Logger.LogLevel.INFO -> Log.i(file, message)
            Logger.LogLevel.WARN -> Log.w(file, message)
            Logger.LogLevel.ERROR -> Log.e(file, message)
            Logger.LogLevel.NONE -> Unit
        }
    }
}
