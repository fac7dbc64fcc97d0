/*
 * Default settings for a coverage map; the host URL ends in a slash and the paths lack one, since
 * they are concatenated directly.
 */
package com.dranenor.speedtest.consumermapssdk.core

data class CoverageConfig(
    val tileMapHostUrl: String = "https://maps-tiles.example/",
    val coverageJsonPath: String = "consumer/coverage.json",
    val carriersPath: String = "consumer/carriers",
    val carriersCountLimit: Int = 10,
    val isDeviceCompatible: Boolean = true,
    val zoom: Double = 10.0,
    val o2MapboxStyle: CarrierStyle = CarrierStyle.DefaultStyle
)
