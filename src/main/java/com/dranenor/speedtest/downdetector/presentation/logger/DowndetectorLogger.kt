package com.dranenor.speedtest.downdetector.presentation.logger

import com.dranenor.kmm.framework.log.LogHub
import com.dranenor.kmm.framework.log.Logger

/**
 * Lets the outage layer's debug messages (its Logger tags) through.
 */
object DowndetectorLogger {
    fun enableLogs() {
        LogHub.instance.setLogLevel(Logger.LogLevel.DEBUG)
    }
}
