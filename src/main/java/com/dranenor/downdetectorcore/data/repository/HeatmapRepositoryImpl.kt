package com.dranenor.downdetectorcore.data.repository

import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnBeforeSuccess
import com.dranenor.downdetectorcore.data.datasources.HeatmapApiDataSource
import com.dranenor.downdetectorcore.data.datasources.HeatmapCacheDataSource
import com.dranenor.downdetectorcore.domain.HeatmapCluster
import com.dranenor.kmm.framework.reaktive.subscribeAndForget

class HeatmapRepositoryImpl(
    private val apiDataSource: HeatmapApiDataSource,
    private val heatmapCacheDataSource: HeatmapCacheDataSource<List<HeatmapCluster>>
) : DetectorRepository {
    /**
     * The cache key is slug and countryId joined as text, so slug "abc" with countryId 12 gives
     * "abc12". A miss fetches from the API and stores the result before delivery.
     */
    override fun getHeatmap(slug: String, countryId: Int): Single<List<HeatmapCluster>> {
        return heatmapCacheDataSource.get(slug + countryId)
            .switchIfEmpty(
                apiDataSource.getHeatmap(slug, countryId)
                    .doOnBeforeSuccess { storeHeatmap(slug, countryId, it) }
            )
    }

    override fun clear() {
        heatmapCacheDataSource.clear()
    }

    private fun storeHeatmap(slug: String, countryId: Int, remoteHeatmapData: List<HeatmapCluster>) {
        subscribeAndForget(heatmapCacheDataSource.set(slug + countryId, remoteHeatmapData))
    }
}
