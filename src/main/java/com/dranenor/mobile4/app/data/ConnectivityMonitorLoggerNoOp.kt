package com.dranenor.mobile4.app.data

import com.dranenor.speedtest.app.net.ConnectionState
import com.dranenor.speedtest.app.net.ConnectivityMonitor

/**
 * Before Android 12 there is no such monitor to log: nothing is followed or written.
 */
class ConnectivityMonitorLoggerNoOp : ConnectivityMonitorLogger {
    override fun initialize(connectivityMonitorNewV31: ConnectivityMonitor) = Unit

    override fun onConnectivityChange(connectionState: ConnectionState) = Unit
}
