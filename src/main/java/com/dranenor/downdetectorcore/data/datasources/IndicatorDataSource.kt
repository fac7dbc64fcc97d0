/*
 * Declares the reactive contract for fetching a site's indicator distributions and the indicators
 * it offers for reporting, and for sending one indicator report.
 */
package com.dranenor.downdetectorcore.data.datasources

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.single.Single
import com.dranenor.downdetectorcore.domain.SiteIndicatorDistribution
import com.dranenor.downdetectorcore.domain.SiteIndicatorForReport

interface IndicatorDataSource {
    fun indicatorsForSiteId(siteId: Int): Single<List<SiteIndicatorDistribution>>

    fun indicatorsToReportForSiteId(siteId: Int): Single<List<SiteIndicatorForReport>>

    /**
     * Latitude and longitude are nullable, so a report can be sent without a location.
     */
    fun reportIndicator(
        siteId: Int,
        indicatorName: String,
        indicatorId: Int,
        latitude: Float?,
        longitude: Float?
    ): Completable
}
