/*
 * Immutable display row for one carrier, with flags for the user's, selected and default carrier.
 */
package com.dranenor.speedtest.consumermapssdk.mvp

data class UICoverageCarrierItem(
        val carrierId: Double,
        val testCount: Double,
        val carrierName: String,
        val countryCode: String,
        val isUserCarrier: Boolean,
        val isSelected: Boolean,
        val isDefault: Boolean
)
