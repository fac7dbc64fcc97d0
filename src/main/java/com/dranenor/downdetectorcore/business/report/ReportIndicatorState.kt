/*
 * Progress of one problem report for a site, from Idle through Processing to Success or Error;
 * Error keeps the site's name, slug and id, the indicator name and the cause.
 */
package com.dranenor.downdetectorcore.business.report

/**
 * Progress of reporting a problem for a site.
 */
sealed class ReportIndicatorState {
    object Idle : ReportIndicatorState()
    object Processing : ReportIndicatorState()
    object Success : ReportIndicatorState()
    data class Error(
        val siteName: String,
        val siteSlug: String,
        val siteId: Int,
        val indicatorName: String,
        val throwable: Throwable
    ) : ReportIndicatorState()
}
