/*
 * Declares suspending calls for a site's details: reportable and current indicators by site id,
 * heatmap clusters by slug and country, and sending a report with optional coordinates.
 */
package com.dranenor.downdetectorcore.data.api.sitedetail

import com.dranenor.downdetectorcore.data.api.DdHeatmapClusterDTO
import com.dranenor.downdetectorcore.data.api.IndicatorDTO
import com.dranenor.downdetectorcore.data.api.ReportIndicatorDTO

interface SiteDetailsApi {
    suspend fun fetchIndicatorsToReportForSite(siteId: Int): List<ReportIndicatorDTO>
    suspend fun fetchIndicatorsForSite(siteId: Int): List<IndicatorDTO>
    suspend fun fetchHeatmapData(slug: String, countryId: Int): List<DdHeatmapClusterDTO>
    suspend fun reportIndicatorForSite(siteId: Int, indicatorName: String, indicatorId: Int, latitude: Float?, longitude: Float?)
}
