package com.dranenor.speedtest.vpn

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Picks the VPN server country and publishes the countries and current selection.
 */
interface VpnServerManager : VpnServerSelectionState {
    fun initialize(accountManager: VpnAccountManager)

    fun observeState(): Observable<VpnServersState>

    fun setSelection(countryCode: String?): Completable
}
