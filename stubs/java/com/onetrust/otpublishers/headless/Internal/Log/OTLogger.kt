// Stand-in for the OneTrust SDK core's logger (the core is not in the tree): writes to logcat.
package com.onetrust.otpublishers.headless.Internal.Log

import android.util.Log

object OTLogger {

    @JvmStatic
    fun log(tag: String, level: Int, message: String) {
        Log.println(level, tag, message)
    }

    @JvmStatic
    fun d(tag: String, message: String) = log(tag, Log.DEBUG, message)

    @JvmStatic
    fun debug(tag: String, message: String) = log(tag, Log.DEBUG, message)

    @JvmStatic
    fun logMessage(tag: String, message: String) = log(tag, Log.INFO, message)

    @JvmStatic
    fun error(tag: String, message: String) = log(tag, Log.ERROR, message)

    @JvmStatic
    fun logError(tag: String, message: String) = log(tag, Log.ERROR, message)
}
