/*
 * Turns heatmap and report arguments into string query maps keyed by the short names in the
 * companion object, building a new read-only map on each call.
 */
package com.dranenor.downdetectorcore.data.api.sitedetail

class SiteDetailsParamBuilderImpl : SiteDetailsParamBuilder {

    override fun buildForHeatmapData(countryId: Int): Map<String, String> {
        // Zoom is fixed at "6" and only the country varies, so countryId 12 gives countries=12 and
        // zoom=6.
        return mapOf(
            PARAM_COUNTRY_ID to countryId.toString(),
            PARAM_ZOOM to "6"
        )
    }

    override fun buildForReportIndicator(indicatorName: String, indicatorId: Int, latitude: Float?, longitude: Float?): Map<String, String> {
        // Coordinates are added only as a pair, so latitude 1.5 with longitude null yields just
        // indicator and i.
        return if (latitude == null || longitude == null) {
            // No latitude or longitude indicated
            mapOf(
                PARAM_INDICATOR to indicatorName,
                PARAM_INDICATOR_ID to indicatorId.toString()
            )
        } else {
            mapOf(
                PARAM_INDICATOR to indicatorName,
                PARAM_INDICATOR_ID to indicatorId.toString(),
                PARAM_LATITUDE to latitude.toString(),
                PARAM_LONGITUDE to longitude.toString()
            )
        }
    }

    private companion object {
        const val PARAM_COUNTRY_ID = "countries"
        const val PARAM_INDICATOR = "indicator"
        const val PARAM_INDICATOR_ID = "i"
        const val PARAM_LATITUDE = "lat"
        const val PARAM_LONGITUDE = "lng"
        const val PARAM_ZOOM = "zoom"
    }

}
