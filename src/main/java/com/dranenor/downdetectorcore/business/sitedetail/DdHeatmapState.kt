/*
 * Heatmap result: clusters with a country ISO code on success, or one shared Error object.
 */
package com.dranenor.downdetectorcore.business.sitedetail

import com.dranenor.downdetectorcore.domain.DdHeatmapCluster

sealed class DdHeatmapState {
    data class Success(val clusters: List<DdHeatmapCluster>, val countryIso: String): DdHeatmapState()
    object Error : DdHeatmapState()
}
