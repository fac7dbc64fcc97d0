/*
 * Logs every connectivity change as a report: initialize subscribes to the monitor's
 * connectionState stream, and onConnectivityChange serializes each ConnectionState to JSON with
 * Gson and hands it to the report logger under a fixed key.
 */
package com.dranenor.mobile4.app.data

import com.google.gson.Gson
import com.dranenor.extensions.nop
import com.dranenor.framework.OpenForTesting
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.speedtest.app.net.ConnectionState
import com.dranenor.speedtest.app.net.ConnectivityMonitor
import com.dranenor.speedtestengine.reporting.ReportLogger

@OpenForTesting
class ConnectivityMonitorLoggerImpl(
    private val reportLogger: ReportLogger
) : ConnectivityMonitorLogger {
    override fun initialize(connectivityMonitorNewV31: ConnectivityMonitor) {
        connectivityMonitorNewV31.connectionState
            .subscribeWith(
                alarmingObserverOf {
                    // The !! throws if the stream ever delivers a null state.
                    onConnectivityChange(it!!)
                }).nop("Application scoped subject")
    }

    override fun onConnectivityChange(connectionState: ConnectionState) {
        reportLogger.log(
            "connectivityMonitorNewV31",
            JsonReport(Gson().toJson(connectionState))
        )
    }
}
