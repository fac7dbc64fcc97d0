package com.dranenor.downdetectorcore.data.datasources

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailSource
import com.dranenor.downdetectorcore.data.mapper.IndicatorForReportMapper
import com.dranenor.downdetectorcore.data.mapper.IndicatorMapper
import com.dranenor.downdetectorcore.domain.Indicator
import com.dranenor.downdetectorcore.domain.IndicatorForReport

internal class SiteIndicatorRepository(
    private val siteDetailsApi: SiteDetailSource,
    private val indicatorMapper: IndicatorMapper,
    private val indicatorForReportMapper: IndicatorForReportMapper,
) : IndicatorApiDataSource {

    override fun reportIndicator(
        siteId: Int,
        indicatorName: String,
        reportType: Int,
        latitude: Float?,
        longitude: Float?,
    ): Completable {
        // The API call's result is discarded; null latitude and longitude are passed through
        // unchanged, and exceptions surface as onError.
        return completableFromCoroutine {
            siteDetailsApi.reportIndicator(siteId, indicatorName, reportType, latitude, longitude)
        }
    }

    override fun fetchIndicators(siteId: Int): Single<List<IndicatorForReport>> {
        // The request is deferred until subscription and repeated on each subscription.
        return singleFromCoroutine {
            val dtos = siteDetailsApi.getIndicators(siteId)
            dtos.map { dto -> indicatorForReportMapper.map(dto) }
        }
    }

    override fun fetchIndicatorReports(siteId: Int): Single<List<Indicator>> {
        return singleFromCoroutine {
            // The result comes from a separate reports request, mapped with indicatorMapper rather
            // than indicatorForReportMapper.
            val tuples = siteDetailsApi.getIndicatorReports(siteId)
            tuples.map { tuple -> indicatorMapper.map(tuple) }
        }
    }
}
