package com.dranenor.speedtest.consumermapssdk.core

/**
 * The user's carriers as coverage carriers, and the one the user picked on the map.
 */
interface UserCoverageCarrierProvider {
    val userCoverageCarriers: List<CoverageCarrier>

    var userSelectedCarrier: CoverageCarrier?
}
