package com.dranenor.speedtestengine.reporting

import com.dranenor.speedtestengine.reporting.models.ReportEntry

/**
 * Records events into an open report: initialize starts recording, shutdown stops it (true when
 * this call stopped it), getReports gives what was recorded, in the comparator's order when one is
 * given.
 */
interface ReportSource {
    fun initialize()

    fun shutdown(): Boolean

    fun getReports(comparator: Comparator<ReportEntry>?): List<ReportEntry>
}
