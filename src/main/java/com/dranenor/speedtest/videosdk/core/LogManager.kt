package com.dranenor.speedtest.videosdk.core

import android.util.Log
import com.obrazo.sdk.speedtestvideo.LogOutputter
import com.obrazo.sdk.speedtestvideo.Logger

/**
 * Sets how much the video test logs: once a level is set, the test's [Logger] messages at or above
 * it go to Logcat, tagged with their source file.
 */
object LogManager {

    @JvmStatic
    fun setLogLevel(level: Logger.LogLevel) {
        Logger.outputter = LevelOutputter(level)
        Logger.enabled = true
    }

    private class LevelOutputter(private val minimum: Logger.LogLevel) : LogOutputter {
        override fun output(file: String, message: String, level: Logger.LogLevel) {
            if (level < minimum) return
            when (level) {
                Logger.LogLevel.DEBUG -> Log.d(file, message)
                Logger.LogLevel.INFO -> Log.i(file, message)
                Logger.LogLevel.WARN -> Log.w(file, message)
                Logger.LogLevel.ERROR -> Log.e(file, message)
            }
        }
    }
}
