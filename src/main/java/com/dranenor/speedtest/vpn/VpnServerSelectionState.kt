package com.dranenor.speedtest.vpn

import io.reactivex.Single

/**
 * Single emits once; subscribe again to read a later selection.
 */
interface VpnServerSelectionState {
    /** Returns the current server selection. */
    fun getCurrentSelection(): Single<VpnServerSelection>
}
