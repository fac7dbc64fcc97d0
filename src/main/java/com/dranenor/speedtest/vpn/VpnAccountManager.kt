package com.dranenor.speedtest.vpn

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Adds observing the account state; the overridden actions keep the same signatures as
 * VpnAccountManagerActions.
 */
interface VpnAccountManager : VpnAccountManagerActions {
    /** Emits the current vpn account state. */
    fun observeVpnAccount(): Observable<VpnAccount>

    /** Creates a new vpn session. */
    override fun createVpnSession(): Single<VpnSession>

    /** Returns the current vpn account state. */
    override fun syncVpnAccountState(): Single<VpnAccount>
}
