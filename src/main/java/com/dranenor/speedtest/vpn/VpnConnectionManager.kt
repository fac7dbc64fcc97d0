/*
 * A default VPN connection manager in which no operation does any work. Connection commands
 * complete at once, state observation emits one disconnected state, and the local country stream
 * is empty.
 */
package com.dranenor.speedtest.vpn

import com.dranenor.framework.OpenForTesting
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Observable

@OpenForTesting
open class VpnConnectionManager {

    open fun connect(): Completable = Completable.complete()

    open fun disconnect(): Completable = Completable.complete()

    /**
     * The delay is ignored and the call completes immediately.
     */
    open fun reconnect(delay: Long): Completable = Completable.complete()

    open fun prepareReconnect(): Completable = Completable.complete()

    open fun observe(): Observable<VpnState> =
        Observable.just(VpnDisconnected(true, null))

    open fun observeLocalCountryCode(): Observable<String> = Observable.empty()

    /**
     * Always reports neither connected nor connecting.
     */
    open fun isConnectedOrConnecting(): Single<Boolean> = Single.just(false)

}
