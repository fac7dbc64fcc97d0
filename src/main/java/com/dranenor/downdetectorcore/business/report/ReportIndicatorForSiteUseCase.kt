/*
 * Submits an indicator report for a site and exposes the report's progress as a state stream.
 */
package com.dranenor.downdetectorcore.business.report

import com.badoo.reaktive.observable.Observable

interface ReportIndicatorForSiteUseCase {

    val state: Observable<ReportIndicatorState>

    fun execute(
        siteId: Int,
        indicatorName: String,
        indicatorId: Int,
        slug: String,
        siteName: String,
    )
}
