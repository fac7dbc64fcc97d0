/*
 * Bridges the suspending site-details API to Reaktive types for indicator operations: sending an
 * indicator report for a site, and loading either the indicators offered for reporting or the
 * site's indicator distribution. Each call runs only when its result is subscribed, and each
 * loader maps every returned item through its own mapper.
 */
package com.dranenor.downdetectorcore.data.datasources

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailsApi
import com.dranenor.downdetectorcore.data.mapper.IndicatorForReportMapper
import com.dranenor.downdetectorcore.data.mapper.IndicatorMapper
import com.dranenor.downdetectorcore.domain.SiteIndicatorDistribution
import com.dranenor.downdetectorcore.domain.SiteIndicatorForReport

internal class SiteIndicatorRepository(
    private val siteDetailsApi: SiteDetailsApi,
    private val indicatorMapper: IndicatorMapper,
    private val indicatorForReportMapper: IndicatorForReportMapper,
) : IndicatorDataSource {

    /**
     * Latitude and longitude are nullable and are passed on unchanged, so a report can be sent
     * without a location.
     */
    override fun reportIndicator(
        siteId: Int,
        indicatorName: String,
        reportType: Int,
        latitude: Float?,
        longitude: Float?,
    ): Completable {
        return completableFromCoroutine {
            // Any value the API call returns is dropped; the Completable only signals completion
            // or error.
            siteDetailsApi.reportIndicatorForSite(siteId, indicatorName, reportType, latitude, longitude)
        }
    }

    override fun indicatorsToReportForSiteId(siteId: Int): Single<List<SiteIndicatorForReport>> {
        return singleFromCoroutine {
            val dtos = siteDetailsApi.fetchIndicatorsToReportForSite(siteId)
            dtos.map { dto -> indicatorForReportMapper.mapDtoToDomain(dto) }
        }
    }

    override fun indicatorsForSiteId(siteId: Int): Single<List<SiteIndicatorDistribution>> {
        return singleFromCoroutine {
            val tuples = siteDetailsApi.fetchIndicatorsForSite(siteId)
            tuples.map { tuple -> indicatorMapper.mapDtoToDomain(tuple) }
        }
    }
}
