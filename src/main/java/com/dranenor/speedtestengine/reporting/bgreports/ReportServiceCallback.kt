package com.dranenor.speedtestengine.reporting.bgreports

/** Told by the background-report service whether a requested report started or failed. */
interface ReportServiceCallback {
    fun onReportStarted()
    fun onReportFailed()
}
