/*
 * Folds a stream of Change commands into one ConnectionState and exposes it as a replaying stream.
 * update pushes each change into a PublishSubject, and scan applies it to the previous state,
 * starting from initialState(). distinctUntilChanged drops any result equal to the one before it.
 * The BehaviorSubject subscribed in init keeps the latest state, so a new observer of stateRx gets
 * it at once and then later changes.
 */
package com.dranenor.speedtest.app.net

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

internal class ConnectionStateMixin constructor(
    initialState: () -> ConnectionState = ::defaultConnectionState
) {

    sealed class Change {
        class Network(val network: ConnectedNetwork?) : Change()
        class Vpn(val vpn: ConnectedNetwork?) : Change()
        class All(val network: ConnectedNetwork?, val vpn: ConnectedNetwork?) : Change()
        class Disconnect(val disconnected: ConnectedNetwork) : Change()
    }

    /**
     * The network slot is checked before the VPN slot, so a disconnected network matching both
     * clears only network. If it matches neither, the same state comes back and is filtered out as
     * unchanged.
     */
    private fun processDisconnect(
        current: ConnectionState,
        disconnected: ConnectedNetwork
    ): ConnectionState {
        val state = current.run {
            when {
                network?.isSameNetwork(disconnected) == true -> copy(network = null)
                vpn?.isSameNetwork(disconnected) == true -> copy(vpn = null)
                else -> this
            }
        }
        return state
    }

    private val changes = PublishSubject.create<Change>()
    private val state = BehaviorSubject.create<ConnectionState>()

    init {
        val default = initialState()

        // scan emits the seed first, so state already holds the default before any update call.
        changes
            .scan(default) { current: ConnectionState, change: Change ->
                return@scan when (change) {
                    is Change.Network ->
                        current.copy(network = change.network)
                    is Change.Vpn ->
                        current.copy(vpn = change.vpn)
                    is Change.All ->
                        current.copy(network = change.network, vpn = change.vpn)
                    is Change.Disconnect ->
                        processDisconnect(current, change.disconnected)
                }
            }
            .distinctUntilChanged()
            .subscribe(state)
    }

    val stateRx: Observable<ConnectionState>
        get() = state

    fun update(change: Change) {
        changes.onNext(change)
    }
}
