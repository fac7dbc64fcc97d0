/*
 * Derives one current VPN error for the UI from the connection state stream. observeDependencies
 * subscribes to the manager's states, drops disconnects caused by maxed-out data usage, maps the
 * rest to an error kind and merges in overrides, all feeding a BehaviorSubject that observe
 * returns. onMessageProcessed sends NONE through the override path to clear a shown error.
 */
package com.dranenor.mobile4.screens.main.vpn

import com.dranenor.framework.OpenForTesting
import com.dranenor.speedtest.vpn.VpnConnected
import com.dranenor.speedtest.vpn.VpnConnecting
import com.dranenor.speedtest.vpn.VpnConnectionManager
import com.dranenor.speedtest.vpn.VpnDataUsageMaxedOutException
import com.dranenor.speedtest.vpn.VpnDisconnected
import com.dranenor.speedtest.vpn.VpnDisconnecting
import com.dranenor.speedtest.vpn.VpnRejectDeviceIdException
import com.dranenor.speedtest.vpn.VpnState

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

@OpenForTesting
class VpnErrorMessageManager {

    enum class VpnError {
        GENERIC,
        REJECT_ID,
        NONE,
    }

    /**
     * Starts at NONE so a new observer sees no error before any state arrives, and each new
     * observer first receives the latest value.
     */
    private val rxErrorMessage = BehaviorSubject.createDefault(VpnError.NONE)
    private val rxErrorMessageOverride = PublishSubject.create<VpnError>()

    /**
     * True for every state except a VpnDisconnected whose error is a data-usage maxed-out
     * exception; such disconnects are filtered out and leave the last error unchanged.
     */
    private fun isNotDisconnectedStateWithVpnDataMaxOutException(state: VpnState): Boolean {
        return state !is VpnDisconnected || state.error !is VpnDataUsageMaxedOutException
    }

    private fun toVpnError(state: VpnState): VpnError {
        return when (state) {
            is VpnConnecting -> VpnError.NONE
            is VpnConnected -> VpnError.NONE
            is VpnDisconnecting -> VpnError.NONE
            is VpnDisconnected -> {
                when (state.error) {
                    is VpnRejectDeviceIdException -> VpnError.REJECT_ID
                    null -> VpnError.NONE
                    else -> VpnError.GENERIC
                }
            }
        }
    }

    fun observe(): Observable<VpnError> {
        return rxErrorMessage
    }

    fun observeDependencies(vpnConnectionManager: VpnConnectionManager) {
        vpnConnectionManager.observe()
            .filter { isNotDisconnectedStateWithVpnDataMaxOutException(it) }
            .map { toVpnError(it) }
            .mergeWith(rxErrorMessageOverride)
            .subscribe(rxErrorMessage)
    }

    fun onMessageProcessed() {
        rxErrorMessageOverride.onNext(VpnError.NONE)
    }

}
