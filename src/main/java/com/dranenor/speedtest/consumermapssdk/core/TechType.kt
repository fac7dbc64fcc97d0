package com.dranenor.speedtest.consumermapssdk.core

/**
 * The coverage map's technology filter: the best technology seen in a tile, or the most common.
 */
enum class TechType {
    Best,
    MostCommon,
}
