package com.dranenor.downdetectorcore.data.datasources

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailSource
import com.dranenor.downdetectorcore.data.mapper.HeatmapMapper
import com.dranenor.downdetectorcore.domain.HeatmapEntry

/**
 * Repository implementation for fetching site heatmap data
 *
 *
 */
internal class SiteHeatmapRepository(private val siteDetailsApi: SiteDetailSource, private val heatmapMapper: HeatmapMapper) :
    HeatmapApiDataSource {

    override fun fetchHeatmap(slug: String, period: Int): Single<List<HeatmapEntry>> {
        // The request starts on subscription; the Single succeeds only after every entry is
        // mapped, and a failing request or mapper becomes an error.
        return singleFromCoroutine { siteDetailsApi.getHeatmap(slug, period).map { dto -> heatmapMapper.map(dto) } }
    }
}
