/*
 * Loads heatmap clusters for a site slug and period by calling the suspending site-details API
 * inside a Single and mapping each transfer object to a domain cluster.
 */
package com.dranenor.downdetectorcore.data.datasources

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailsApi
import com.dranenor.downdetectorcore.data.mapper.HeatmapDataMapper
import com.dranenor.downdetectorcore.domain.DdHeatmapCluster

/**
 * Repository implementation for fetching site heatmap data
 *
 *
 */
internal class SiteHeatmapRepository(private val siteDetailsApi: SiteDetailsApi, private val heatmapMapper: HeatmapDataMapper) :
    HeatmapDataSource {

    override fun retrieveHeatmapData(slug: String, period: Int): Single<List<DdHeatmapCluster>> {
        // The coroutine starts only on subscription, and a failed fetch becomes the Single's
        // error.
        return singleFromCoroutine { siteDetailsApi.fetchHeatmapData(slug, period).map { dto -> heatmapMapper.mapDtoToDomain(dto) } }
    }
}
