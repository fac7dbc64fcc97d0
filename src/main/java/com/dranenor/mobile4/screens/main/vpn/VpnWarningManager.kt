package com.dranenor.mobile4.screens.main.vpn

import io.reactivex.Observable

/** Whether the configuration asks to warn about a connected VPN; [initialize] starts listening. */
interface VpnWarningManager {
    fun initialize()

    fun observeVpnWarningState(): Observable<Boolean>
}
