/*
 * Serializable snapshot of VPN screen state; only connectionState and vpnNeverConnected are
 * required, and accountState defaults to NO_ACCOUNT, so isVpnPremiumUser returns false unless PAID
 * is set.
 */
package com.dranenor.mobile4.screens.main.vpn

import kotlinx.serialization.Serializable

@Serializable
data class UiVpnState(
    val connectionState: UiVpnConnectionState,
    val vpnNeverConnected: Boolean,
    val server: UiVpnServer? = null,
    val usage: UiUsageData? = null,
    val accountState: UiVpnAccountState = UiVpnAccountState.NO_ACCOUNT,
    val vpnWarning: Boolean = false
) {
    // Whether the user has a paid VPN account
    fun isVpnPremiumUser(): Boolean = accountState == UiVpnAccountState.PAID
}
