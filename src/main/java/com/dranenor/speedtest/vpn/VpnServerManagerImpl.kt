/*
 * Implements VpnServerManager with no behaviour: initialize ignores its argument, observeState
 * completes without emitting, getCurrentSelection emits a VpnServerSelection built with null, and
 * setSelection completes without storing anything.
 */
package com.dranenor.speedtest.vpn

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/* Noop implementation of VPN server selection. */

class VpnServerManagerImpl : VpnServerManager {

    override fun initialize(accountManager: VpnAccountManager) {}

    override fun observeState() = Observable.empty<VpnServersState>()!!

    override fun getCurrentSelection() = Single.just(VpnServerSelection(null))!!

    override fun setSelection(countryCode: String?) = Completable.complete()!!
}
