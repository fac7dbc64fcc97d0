package com.dranenor.speedtest.consumermapssdk.core

/**
 * The coverage map's base style: the default one, or a regional one picked by the config's map
 * style id.
 */
enum class CarrierStyle(val uri: String) {
    // The tree holds no regional style URIs; every style loads Mapbox's streets style.
    DefaultStyle(STREETS_STYLE_URI),
    VietnamStyle(STREETS_STYLE_URI),
    ChinaStyle(STREETS_STYLE_URI),
}

private const val STREETS_STYLE_URI = "mapbox://styles/mapbox/streets-v12"
