package com.dranenor.downdetectorcore.data.repository

import com.badoo.reaktive.single.Single
import com.dranenor.downdetectorcore.domain.DdHeatmapCluster

/**
 * Repository to retrieve site heatmap data.
 */
interface HeatmapRepository {

    /**
     * Retrieve heatmap data for the provided slug and countryId.
     *
     * @param slug service identifier
     * @param countryId identifier of the current country
     * @return Single<List<DdHeatmapCluster>> with heatmap data
     */
    fun retrieveHeatmapData(slug: String, countryId: Int): Single<List<DdHeatmapCluster>>

    /**
     * Clear any internal caches.
     */
    fun clear()
}
