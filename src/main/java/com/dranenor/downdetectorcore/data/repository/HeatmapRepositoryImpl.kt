package com.dranenor.downdetectorcore.data.repository

import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnBeforeSuccess
import com.dranenor.downdetectorcore.data.datasources.HeatmapDataSource
import com.dranenor.downdetectorcore.data.datasources.HeatmapDataCache
import com.dranenor.downdetectorcore.domain.DdHeatmapCluster
import com.dranenor.kmm.framework.reaktive.subscribeAndForget

class HeatmapRepositoryImpl(
    private val apiDataSource: HeatmapDataSource,
    private val heatmapCacheDataSource: HeatmapDataCache<List<DdHeatmapCluster>>
) : HeatmapRepository {
    /**
     * The cache key is slug and countryId joined as text with a ':' between them, so slug "abc"
     * with countryId 12 gives "abc:12". A miss fetches from the API and stores the result before delivery.
     */
    override fun retrieveHeatmapData(slug: String, countryId: Int): Single<List<DdHeatmapCluster>> {
        return heatmapCacheDataSource.get("$slug:$countryId")
            .switchIfEmpty(
                apiDataSource.retrieveHeatmapData(slug, countryId)
                    .doOnBeforeSuccess { storeHeatmap(slug, countryId, it) }
            )
    }

    override fun clear() {
        heatmapCacheDataSource.clear()
    }

    private fun storeHeatmap(slug: String, countryId: Int, remoteHeatmapData: List<DdHeatmapCluster>) {
        subscribeAndForget(heatmapCacheDataSource.set("$slug:$countryId", remoteHeatmapData))
    }
}
