/*
 * Heatmap content is either Empty or a list of clusters with their country ISO code.
 */
package com.dranenor.downdetectorcore.business.sitedetail

import com.dranenor.downdetectorcore.domain.DdHeatmapCluster

sealed class HeatmapState {
    object Empty : HeatmapState()
    data class Success(
        val clusters: List<DdHeatmapCluster>,
        val countryIso: String
    ) : HeatmapState()
}
