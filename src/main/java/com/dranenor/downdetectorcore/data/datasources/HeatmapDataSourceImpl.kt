/*
 * Wraps the suspending heatmap fetch in a Single and maps every cluster DTO to a domain cluster in
 * the API's order.
 */
package com.dranenor.downdetectorcore.data.datasources

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailsApi
import com.dranenor.downdetectorcore.data.mapper.HeatmapDataMapper
import com.dranenor.downdetectorcore.domain.DdHeatmapCluster

class HeatmapDataSourceImpl(
    private val siteDetailsApi: SiteDetailsApi,
    private val heatmapMapper: HeatmapDataMapper
) : HeatmapDataSource {

    override fun retrieveHeatmapData(slug: String, countryId: Int): Single<List<DdHeatmapCluster>> {
        // Each subscription runs a new fetch, and an exception from the API or mapper becomes the
        // Single's error.
        return singleFromCoroutine {
            siteDetailsApi.fetchHeatmapData(slug, countryId).map { heatmapCluster ->
               heatmapMapper.mapDtoToDomain(heatmapCluster)
            }
        }
    }

}
