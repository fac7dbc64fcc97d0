/*
 * Maps the speedtest VPN engine's state, account and server types into the UI model types used by
 * the VPN screen. VpnState.toUiState is the main entry point: for each connection phase it builds
 * a UiVpnState, getting usage through getUsage and toUiUsage and the server through
 * VpnServer.toUiState. Only FreeVpnAccount has usage, so every other account gives null usage,
 * zero data used and usage info that is never ready. The server list mapping puts a fixed
 * auto-select entry ahead of the engine's countries.
 */
package com.dranenor.mobile4.screens.main.vpn

import com.dranenor.speedtest.vpn.FreeVpnAccount
import com.dranenor.speedtest.vpn.VpnAccount
import com.dranenor.speedtest.vpn.VpnAccountUsage
import com.dranenor.speedtest.vpn.VpnConnected
import com.dranenor.speedtest.vpn.VpnConnecting
import com.dranenor.speedtest.vpn.VpnCountry
import com.dranenor.speedtest.vpn.VpnDisconnected
import com.dranenor.speedtest.vpn.VpnDisconnecting
import com.dranenor.speedtest.vpn.VpnServer
import com.dranenor.speedtest.vpn.VpnServersState
import com.dranenor.speedtest.vpn.VpnState
import com.dranenor.speedtest.vpn.toUiVpnAccountState

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Extension used to safely retrieve the current data usage, if there is a FreeAccount is accessible,
 * the usage stats will be retrieved from the account.  If not the usage will be set to 0
 */
fun VpnAccount.dataUsedOrZero(): Double {
    return getUsage()?.dataUsedMB ?: 0.0
}

/**
 * Returns null for any account that is not a FreeVpnAccount, so callers must handle missing usage.
 */
fun VpnAccount.getUsage(): VpnAccountUsage? {
    return (this as? FreeVpnAccount)?.usage
}

/**
 * False both for accounts without usage and for usage whose expire date is still null.
 */
fun UiVpnState.isDataUsageInfoReady(): Boolean = usage?.expireDate != null

/**
 * Only CONNECTED and DISCONNECTING carry a server, and only CONNECTING and DISCONNECTED pass
 * neverConnected through; the other two always report it as false.
 */
fun VpnState.toUiState(account: VpnAccount, vpnWarning: Boolean): UiVpnState = when (this) {
    is VpnConnecting -> UiVpnState(
        connectionState = UiVpnConnectionState.CONNECTING,
        vpnNeverConnected = neverConnected,
        server = null,
        usage = account.getUsage().toUiUsage(),
        accountState = account.toUiVpnAccountState(),
        vpnWarning = vpnWarning
    )

    is VpnConnected -> UiVpnState(
        connectionState = UiVpnConnectionState.CONNECTED,
        vpnNeverConnected = false,
        server = server.toUiState(),
        usage = account.getUsage().toUiUsage(),
        accountState = account.toUiVpnAccountState(),
        vpnWarning = vpnWarning
    )

    is VpnDisconnecting -> UiVpnState(
        connectionState = UiVpnConnectionState.DISCONNECTING,
        vpnNeverConnected = false,
        server = server?.toUiState(),
        usage = account.getUsage().toUiUsage(),
        accountState = account.toUiVpnAccountState(),
        vpnWarning = vpnWarning
    )

    is VpnDisconnected -> UiVpnState(
        connectionState = UiVpnConnectionState.DISCONNECTED,
        vpnNeverConnected = neverConnected,
        server = null,
        usage = account.getUsage().toUiUsage(),
        accountState = account.toUiVpnAccountState(),
        vpnWarning = vpnWarning
    )

}

fun VpnAccountUsage?.toUiUsage(): UiUsageData? = this?.let {
    // Total and used MB are copied unchanged; a null expire date stays null, and an expire date at
    // t ms becomes t + 86,400,000 ms.
    UiUsageData(
        dataTotalMB = dataTotalMB,
        dataUsedMB = dataUsedMB,
// The expire date shown to the user is moved one day later
        expireDate = expireDate?.let { expireDate -> Date(expireDate.time + TimeUnit.DAYS.toMillis(1)) }
    )
}

fun VpnCountry.toUiVpnCountry(): UiVpnCountry = UiVpnCountry(countryCode)

fun VpnServer.toUiState(): UiVpnServer = UiVpnServer(
    countryCode = countryCode,
    city = city
)


fun VpnServersState.toUiState(): UiVpnServersState {
    val countries = countries.map { it.toUiVpnCountry() }

    // AUTO_SELECT always leads, so three engine countries give four entries and an empty list
    // gives only AUTO_SELECT; currentSelection is null when the current selection has no country.
    return UiVpnServersState(
        countries = listOf(UiVpnCountry.AUTO_SELECT) + countries,
        currentSelection = currentSelection.country?.toUiVpnCountry()
    )
}
