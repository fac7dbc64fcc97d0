package com.dranenor.speedtest.consumermapssdk.core

/**
 * A carrier the coverage map can show, as the app's carrier mapping builds it from the
 * configured user carriers.
 */
data class Carrier(
    val carrierId: Double,
    val testCount: Double,
    val carrierName: String,
    val countryCode: String,
    val isTestable: Boolean = false,
    val isActive: Boolean = false,
)
