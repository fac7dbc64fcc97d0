package com.dranenor.mobile4.app.data

import com.dranenor.speedtest.app.net.ConnectionState
import com.dranenor.speedtest.app.net.ConnectivityMonitor

/** Follows a connectivity monitor's connection states and logs each one (ConnectivityReporter). */
interface ConnectivityObserver {
    fun observeConnectivity(connectivityMonitorNewV31: ConnectivityMonitor)

    fun logConnectionState(connectionState: ConnectionState)
}
