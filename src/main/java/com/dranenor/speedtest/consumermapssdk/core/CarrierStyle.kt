package com.dranenor.speedtest.consumermapssdk.core

/**
 * The coverage map's base style: the default one, or a regional one picked by the config's map
 * style id.
 */
enum class CarrierStyle {
    DefaultStyle,
    VietnamStyle,
    ChinaStyle,
}
