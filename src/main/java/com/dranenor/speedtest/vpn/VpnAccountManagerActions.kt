package com.dranenor.speedtest.vpn

import io.reactivex.Single

/**
 * Both actions return Single, so each call yields one value or one error.
 */
interface VpnAccountManagerActions {
    /** Creates a new vpn session. */
    fun createVpnSession(): Single<VpnSession>

    /** Returns the current vpn account state. */
    fun syncVpnAccountState(): Single<VpnAccount>
}
