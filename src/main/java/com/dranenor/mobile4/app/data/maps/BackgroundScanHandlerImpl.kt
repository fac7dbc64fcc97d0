package com.dranenor.mobile4.app.data.maps

import com.dranenor.speedtest.consumermapssdk.prompt.BackgroundScansHandler
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager

/**
 * The coverage map's background-scan opt-in is the background reports' signal-data opt-in.
 */
class BackgroundScanHandlerImpl(private val bgReportManager: BGReportManager) : BackgroundScansHandler {
    override fun getOptIn(): Boolean? = bgReportManager.isSignalDataEnabled

    override fun setOptIn(optIn: Boolean) {
        bgReportManager.setSignalDataEnabled(optIn)
    }
}
