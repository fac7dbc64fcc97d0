/*
 * Supplies the heatmap clusters for a site slug in one country as a Single.
 */
package com.dranenor.downdetectorcore.data.datasources

import com.badoo.reaktive.single.Single
import com.dranenor.downdetectorcore.domain.DdHeatmapCluster

interface HeatmapDataSource {

    fun retrieveHeatmapData(slug: String, countryId: Int): Single<List<DdHeatmapCluster>>

}
