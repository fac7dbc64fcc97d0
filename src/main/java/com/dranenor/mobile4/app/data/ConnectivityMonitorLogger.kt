package com.dranenor.mobile4.app.data

import com.dranenor.speedtest.app.net.ConnectionState
import com.dranenor.speedtest.app.net.ConnectivityMonitor

/**
 * Writes each connection state the Android 12 connectivity monitor reports into the report log.
 */
interface ConnectivityMonitorLogger {
    fun initialize(connectivityMonitorNewV31: ConnectivityMonitor)

    fun onConnectivityChange(connectionState: ConnectionState)
}
