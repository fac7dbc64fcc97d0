/*
 * Returns the new network status UI state unchanged, logging an event only when a Loading state is
 * followed by a NetworkStatus state; the event name follows the GOOD, UNSTABLE or ERROR status.
 */
package com.dranenor.mobile4.app.data.networkstatus

import com.dranenor.networkstatus.main.NetworkState
import com.dranenor.networkstatus.main.NetworkStatusUiState
import com.dranenor.tools.logging.O2EventLog

@Suppress("RedundantSuspendModifier")
suspend fun logNetworkStatusTransition(
    oldState: NetworkStatusUiState,
    newState: NetworkStatusUiState,
): NetworkStatusUiState {
    if (oldState is NetworkStatusUiState.Loading && newState is NetworkStatusUiState.NetworkStatus) {
        when (newState.status) {
            NetworkState.GOOD -> O2EventLog.addEvent("statusConnected")
            NetworkState.UNSTABLE -> O2EventLog.addEvent("statusUnstable")
            NetworkState.ERROR -> O2EventLog.addEvent("statusDisconnected")
        }
    }
    return newState
}
