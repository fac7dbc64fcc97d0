/*
 * Keeps the current connection state by folding dispatched changes into it in order and publishing
 * the result. dispatch pushes each change into a subject. A scan started in the constructor
 * applies reduce to the previous state and feeds the results into a behavior subject, so state
 * hands each new subscriber the latest value.
 */
package com.dranenor.speedtest.app.net

import io.reactivex.Observable

class ConnectionStateStore(initialState: () -> ConnectionState = ConnectionState.Companion::empty) {

    private val changes = io.reactivex.subjects.PublishSubject.create<ConnectionStateStore.Change>()
    private val stateSubject = io.reactivex.subjects.BehaviorSubject.create<ConnectionState>()

    init {
        val reducer = ::reduce
        // scan emits the seed first, so state already holds the initial state before any dispatch.
        // distinctUntilChanged drops results equal to the previous one, such as a Disconnected for
        // a network that matches neither field.
        changes
            .scan(initialState()) { a, b ->
                reducer(a, b)
            }
            .distinctUntilChanged()
            .subscribe(stateSubject)
    }

    val state get(): Observable<ConnectionState> {
        return stateSubject
    }

    fun dispatch(change: Change) {
        changes.onNext(change)
    }

    private fun reduce(current: ConnectionState, change: Change): ConnectionState {
        return when (change) {
            is Change.NetworkAvailable -> current.copy(network = change.network)
            is Change.VpnAvailable -> current.copy(vpn = change.vpn)
            is Change.Connected -> ConnectionState(change.network, change.vpn)
            is Change.Disconnected -> removeDisconnected(current, change.disconnected)
        }
    }

    /**
     * The main network is checked first, so if it and the VPN both match, only the network is
     * cleared.
     */
    private fun removeDisconnected(current: ConnectionState, disconnected: ConnectedNetwork): ConnectionState {
        current.network?.let {
            if (it.isSameNetwork(disconnected)) {
                // Clear the disconnected network
                return current.copy(network = null)
            }
        }
        current.vpn?.let {
            if (it.isSameNetwork(disconnected)) {
                // Clear the disconnected VPN
                return current.copy(vpn = null)
            }
        }
        return current
    }

    sealed class Change {
        class NetworkAvailable(val network: ConnectedNetwork?) : Change()
        class VpnAvailable(val vpn: ConnectedNetwork?) : Change()
        class Connected(val network: ConnectedNetwork?, val vpn: ConnectedNetwork?) : Change()
        class Disconnected(val disconnected: ConnectedNetwork) : Change()
    }
}
