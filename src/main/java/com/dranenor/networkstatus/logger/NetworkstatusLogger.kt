package com.dranenor.networkstatus.logger

import com.dranenor.kmm.framework.log.LogHub
import com.dranenor.kmm.framework.log.Logger

/**
 * Lets the network-status layer's debug messages through.
 */
object NetworkstatusLogger {
    fun enableLogs() {
        LogHub.instance.setLogLevel(Logger.LogLevel.DEBUG)
    }
}
