package com.dranenor.speedtestengine.config

/**
 * The coverage map settings of the config: whether this device can show the map, and the map
 * style id it uses.
 */
data class CoverageConfig(
    val isDeviceCompatible: Boolean,
    val styleId: Int,
)
