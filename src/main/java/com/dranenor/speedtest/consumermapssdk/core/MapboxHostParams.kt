package com.dranenor.speedtest.consumermapssdk.core

/**
 * Holds the settings a Mapbox host is built from: two access tokens, a position marker id and the
 * colors for coverage tiles.
 */
data class MapboxHostParams(
    val mapboxAccessToken: String,
    val speedtestAccessToken: String,
    val positionMarkerId: Int,
    val mapTileColors: CoverageTileColors
) {

    override fun toString(): String {
        return "MapboxHostParams(" +
                "mapboxAccessToken=$mapboxAccessToken, " +
                "speedtestAccessToken=$speedtestAccessToken, " +
                "positionMarkerId=$positionMarkerId, " +
                "mapTileColors=$mapTileColors)"

    }
}
