package com.dranenor.mobile4.app.data

import com.google.gson.Gson
import com.dranenor.speedtest.app.net.ConnectivityChange
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator
import com.dranenor.speedtestengine.reporting.ReportLogger

/**
 * Logs every connectivity change (underlying network and VPN, before and after) as JSON in the
 * report log, the coordinator's counterpart of ConnectivityMonitorLoggerImpl.
 */
class ConnectivityChangeLogger(
    private val reportLogger: ReportLogger
) : ConnectivityChangeCoordinator.ConnectivityChangeListener {

    fun initialize(connectivityChangeCoordinator: ConnectivityChangeCoordinator) {
        connectivityChangeCoordinator.addListener(this)
    }

    override fun onConnectivityChange(connectivityChange: ConnectivityChange) {
        reportLogger.log("connectivityChange", JsonReport(Gson().toJson(connectivityChange)))
    }
}
