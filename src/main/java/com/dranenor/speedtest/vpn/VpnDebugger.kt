package com.dranenor.speedtest.vpn

import io.reactivex.u

class VpnDebugger {
    /**
     * Supplies no VPN status events of its own.
     */
    fun createVpnRx(): u<VpnStatusEvent> {
        return u.empty<VpnStatusEvent>()
    }
}
