/*
 * Serializable VPN screen state, whose server list defaults to empty and whose price starts as
 * FETCHING.
 */
package com.dranenor.mobile4.screens.main.vpn

import kotlinx.serialization.Serializable

@Serializable
data class UiState(
    val vpnState: UiVpnState,
    val serversState: UiVpnServersState = UiVpnServersState(emptyList(), null),
    val vpnPrice: UiVpnPriceState = UiVpnPriceState.FETCHING
)
