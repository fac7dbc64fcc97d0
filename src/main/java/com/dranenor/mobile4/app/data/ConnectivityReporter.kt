/*
 * Forwards each connection state from a ConnectivityMonitor to the report logger as JSON.
 * observeConnectivity subscribes for the application's lifetime and hands every emission to
 * logConnectionState. That method serializes the state with Gson and wraps the string in
 * JsonReport.
 */
package com.dranenor.mobile4.app.data

import com.google.gson.Gson
import com.dranenor.extensions.scopedDisposable
import com.dranenor.framework.ClassMarker
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.speedtest.app.net.ConnectionState
import com.dranenor.speedtest.app.net.ConnectivityMonitor
import com.dranenor.speedtestengine.reporting.ReportLogger

@ClassMarker
open class ConnectivityReporter(
    private val reportLogger: ReportLogger,
) : ConnectivityObserver {

    override fun observeConnectivity(connectivityMonitorNewV31: ConnectivityMonitor) {
        // Each call adds a separate subscription, so calling this twice logs every state twice.
        connectivityMonitorNewV31.connectionState
            .subscribeWith(ObserverFactories.nextOf { connectionState ->
                logConnectionState(connectionState)
            })
            .scopedDisposable("Application scoped subject")
    }

    override fun logConnectionState(connectionState: ConnectionState) {
        reportLogger.log(
            message = "connectivityMonitorNewV31",
            payload = JsonReport(Gson().toJson(connectionState))
        )
    }
}
