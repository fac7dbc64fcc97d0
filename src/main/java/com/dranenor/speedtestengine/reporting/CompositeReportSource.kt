/*
 * Merges the reports of every registered source into one list and sorts that list once. Initialize
 * and shutdown calls go to each child in insertion order.
 */
package com.dranenor.speedtestengine.reporting

import com.dranenor.speedtestengine.reporting.models.ReportEntry

class CompositeReportSource: ReportSource {
    private val sources: MutableList<ReportSource> = mutableListOf()

    override fun getReports(filterSort: Comparator<ReportEntry>?): List<ReportEntry> {
        val result = mutableListOf<ReportEntry>()
        sources.forEach {
            // Each child gets a null comparator, so the merged list is sorted only once at the
            // end.
            result.addAll(it.getReports(null))
        }
        return filterSort?.let {
            result.sortedWith(filterSort)
        } ?: result
    }

    fun addSource(source: ReportSource) {
        sources.add(source)
    }

    fun removeSource(source: ReportSource) {
        sources.remove(source)
    }

    /**
     * Returns the backing list itself, so later add and remove calls show through it.
     */
    fun getSources(): List<ReportSource> {
        return sources
    }

    override fun initialize() {
        sources.forEach { it.initialize() }
    }

    override fun shutdown(): Boolean {
        if (sources.isEmpty()) return true
        var hasFailedShutdown = false
        // Every source is shut down even after one fails. The list is then emptied, and the result
        // is false if any failed.
        sources.forEach {
            if (!it.shutdown()) hasFailedShutdown = true
        }
        sources.clear()
        return !hasFailedShutdown
    }

}
