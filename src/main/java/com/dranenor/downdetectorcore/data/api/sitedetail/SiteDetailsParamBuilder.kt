package com.dranenor.downdetectorcore.data.api.sitedetail

interface SiteDetailsParamBuilder {

    /**
     * Returns the query params for a heatmap request. The implementation fixes the zoom level.
     */
    fun buildForHeatmapData(countryId: Int): Map<String, String>

    /**
     * This method will build the params for reporting an issue to DD.
     * If we don't have the latitude or longitude for this report, we just don't add them to the map.
     */
    fun buildForReportIndicator(
        indicatorName: String,
        indicatorId: Int,
        latitude: Float?,
        longitude: Float?
    ): Map<String, String>
}
