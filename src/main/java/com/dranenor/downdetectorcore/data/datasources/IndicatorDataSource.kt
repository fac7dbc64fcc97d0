package com.dranenor.downdetectorcore.data.datasources

import com.badoo.reaktive.completable.b
import com.badoo.reaktive.single.l
import com.dranenor.downdetectorcore.domain.SiteIndicatorDistribution
import com.dranenor.downdetectorcore.domain.SiteIndicatorForReport

interface IndicatorDataSource {
    fun indicatorsForSiteId(siteId: Int): l<List<SiteIndicatorDistribution>>

    fun indicatorsToReportForSiteId(siteId: Int): l<List<SiteIndicatorForReport>>

    /**
     * Latitude and longitude are nullable, so a report can be sent without a location. They are
     * passed through unchanged.
     */
    fun reportIndicator(
        siteId: Int,
        indicatorName: String,
        indicatorId: Int,
        latitude: Float?,
        longitude: Float?
    ): b
}
