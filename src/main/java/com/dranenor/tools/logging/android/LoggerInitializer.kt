package com.dranenor.tools.logging.android

import android.content.Context
import com.dranenor.tools.logging.EventLogger
import com.dranenor.tools.logging.Logger

/**
 * Finds all registered loggers that need a Context and initializes them with the given one.
 */
fun initializeAll(context: Context) {
    // Dev metrics loggers are initialized before event loggers, and each one found receives the
    // same Context.
    Logger.locator.instancesOf(ContextSpecificDevMetricsLogger::class.java).forEach {
        it.initialize(context)
    }
    EventLogger.ServiceLocator.instancesOf(ContextSpecificEventLogger::class.java).forEach {
        it.initialize(context)
    }
}
