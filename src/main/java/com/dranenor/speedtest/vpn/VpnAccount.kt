package com.dranenor.speedtest.vpn

import com.dranenor.mobile4.screens.main.vpn.UiVpnAccountState

/**
 * The user's VPN account as the app knows it: none, a free account with its data usage, or a paid
 * account.
 */
sealed class VpnAccount

/** No VPN account exists (or is known) for this user. */
object NoVpnAccount : VpnAccount()

/** A free account; its usage is limited. */
data class FreeVpnAccount(val username: String, val usage: VpnAccountUsage?) : VpnAccount()

/** A paid (premium) account. */
data class PaidVpnAccount(val username: String) : VpnAccount()

fun VpnAccount.toUiVpnAccountState(): UiVpnAccountState = when (this) {
    NoVpnAccount -> UiVpnAccountState.NO_ACCOUNT
    is FreeVpnAccount -> UiVpnAccountState.FREE
    is PaidVpnAccount -> UiVpnAccountState.PAID
}
