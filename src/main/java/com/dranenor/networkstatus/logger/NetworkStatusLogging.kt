package com.dranenor.networkstatus.logger

/**
 * The start-up's other name for turning the network-status debug logs on.
 */
object NetworkStatusLogging {
    fun enable() = NetworkstatusLogger.enableLogs()
}
