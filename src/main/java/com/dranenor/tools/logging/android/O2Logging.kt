package com.dranenor.tools.logging.android

import android.content.Context

/**
 * Start-up of the logging set: once every logger is registered, those that need a Context get it.
 */
object O2Logging {
    @JvmStatic
    fun initO2Logging(context: Context) {
        initializeAll(context)
    }
}

/** The functions of LoggerInitializer.kt, for callers that write `LoggerInitializer.initializeAll`. */
object LoggerInitializer {
    @JvmStatic
    fun initializeAll(context: Context) {
        com.dranenor.tools.logging.android.initializeAll(context)
    }
}
