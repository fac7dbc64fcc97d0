package com.dranenor.speedtest.consumermapssdk.core

/**
 * Holds one color value for each coverage level, from 5G down to no coverage, plus the divider
 * between tiles; toString lists every field in declaration order.
 */
data class CoverageTileColors(
    val fiveG: Int,
    val lte: Int,
    val threeG: Int,
    val twoG: Int,
    val noCoverage: Int,
    val tilesDivider: Int,
) {
    override fun toString(): String {
        return "CoverageTileColors(" +
                "fiveG=$fiveG, " +
                "lte=$lte, " +
                "threeG=$threeG, " +
                "twoG=$twoG, " +
                "noCoverage=$noCoverage, " +
                "tilesDivider=$tilesDivider)"

    }
}
