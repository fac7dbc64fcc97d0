/*
 * A count placed at a latitude and longitude on the heatmap.
 */
package com.dranenor.speedtest.downdetector.presentation.sitedetail

data class HeatmapCluster(
    val count: Long,
    val latitude: Double,
    val longitude: Double
)
