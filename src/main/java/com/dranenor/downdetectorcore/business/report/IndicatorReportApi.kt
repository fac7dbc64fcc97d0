package com.dranenor.downdetectorcore.business.report

import com.badoo.reaktive.observable.Observable

/**
 * Reports a problem with a site and publishes how the report went.
 */
interface IndicatorReportApi {

    val state: Observable<IndicatorReportResult>

    fun reportIndicator(
        siteId: Int,
        indicatorName: String,
        indicatorId: Int,
        slug: String,
        siteName: String
    )
}
