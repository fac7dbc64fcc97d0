/*
 * Serializable price status with three cases: still fetching, failed, or fetched with a price.
 */
package com.dranenor.mobile4.screens.main.vpn

import kotlinx.serialization.Serializable

@Serializable
sealed class UiVpnPriceState {
    @Serializable
    object FETCHING: UiVpnPriceState()

    @Serializable
    object FETCH_ERROR: UiVpnPriceState()

    /**
     * Only the success case carries data, and it holds the price as a String.
     */
    @Serializable
    data class FETCH_SUCCESS(val price: String): UiVpnPriceState()
}
