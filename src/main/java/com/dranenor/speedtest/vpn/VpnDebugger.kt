/*
 * Gives a VPN status event stream that completes at once without emitting.
 */
package com.dranenor.speedtest.vpn

import io.reactivex.Observable

class VpnDebugger {
    fun createVpnRx(): Observable<VpnStatusEvent> {
        return Observable.empty<VpnStatusEvent>()
    }
}
