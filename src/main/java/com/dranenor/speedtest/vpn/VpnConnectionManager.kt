package com.dranenor.speedtest.vpn

import com.dranenor.framework.OpenForTesting
import io.reactivex.D
import io.reactivex.b
import io.reactivex.u

@OpenForTesting
open class VpnConnectionManager {

    open fun connect(): b = b.complete()

    open fun disconnect(): b = b.complete()

    open fun reconnect(delay: Long): b = b.complete()

    open fun prepareReconnect(): b = b.complete()

    open fun observe(): u<VpnState> =
        u.just(VpnDisconnected(true, null))

    open fun observeLocalCountryCode(): u<String> = u.empty()

    open fun isConnectedOrConnecting(): D<Boolean> = D.w(false)

}
