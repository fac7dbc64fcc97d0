package com.dranenor.speedtest.downdetector.presentation.logger

/**
 * The start-up's other name for turning the outage layer's debug logs on.
 */
object DowndetectorSdkLogging {
    fun enable() = DowndetectorLogger.enableLogs()
}
