/*
 * Implements the indicator source by wrapping suspending calls on the site details API in Reaktive
 * singles and completables, so each request runs when the result is subscribed to. Fetched lists
 * are turned into domain objects element by element through the two mappers, and the report call
 * passes its arguments through unchanged.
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

internal class IndicatorDataSourceImpl(
    private val siteDetailsApi: SiteDetailsApi,
    private val indicatorMapper: IndicatorMapper,
    private val indicatorForReportMapper: IndicatorForReportMapper
) : IndicatorDataSource {

    override fun indicatorsForSiteId(siteId: Int): Single<List<SiteIndicatorDistribution>> =
        singleFromCoroutine {
            // Each fetched DTO maps to one domain object, keeping list order; an exception from
            // the API or a mapper ends the Single with an error.
            siteDetailsApi.fetchIndicatorsForSite(siteId)
                .map { indicatorMapper.mapDtoToDomain(it) }
        }

    override fun indicatorsToReportForSiteId(siteId: Int): Single<List<SiteIndicatorForReport>> =
        singleFromCoroutine {
            siteDetailsApi.fetchIndicatorsToReportForSite(siteId)
                .map { indicatorForReportMapper.mapDtoToDomain(it) }
        }

    override fun reportIndicator(
        siteId: Int,
        indicatorName: String,
        indicatorId: Int,
        latitude: Float?,
        longitude: Float?
    ): Completable =
        completableFromCoroutine {
            // The Completable finishes once this call returns and fails if it throws.
            siteDetailsApi.reportIndicatorForSite(
                siteId, indicatorName, indicatorId, latitude, longitude
            )
        }
}
