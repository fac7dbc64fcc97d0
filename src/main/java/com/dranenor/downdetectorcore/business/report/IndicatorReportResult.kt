/*
 * States of an indicator report: idle, in progress, rate limited, or failed with the site details,
 * indicator name and thrown exception.
 */
package com.dranenor.downdetectorcore.business.report

sealed class IndicatorReportResult {
    object Idle : IndicatorReportResult()
    object Loading : IndicatorReportResult()
    object RateLimited : IndicatorReportResult()

    data class Error(
        val siteName: String,
        val slug: String,
        val id: Int,
        val indicatorName: String,
        val exception: Throwable
    ) : IndicatorReportResult()
}
