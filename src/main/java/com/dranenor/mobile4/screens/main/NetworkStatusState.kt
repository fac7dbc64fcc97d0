/*
 * Wraps a network status UI state for rendering; the shared default holds the Disabled status, and
 * duplicate returns a copy wrapping the same status.
 */
package com.dranenor.mobile4.screens.main

import com.dranenor.lang.Duplicable
import com.dranenor.networkstatus.main.NetworkStatusState as NetworkStatus

public data class NetworkStatusState(
    public val networkStatusUiState: NetworkStatus
) : Duplicable<NetworkStatusState> {
    public override fun toString(): String = "RSNetworkStatus(networkStatusUiState=".plus(networkStatusUiState).plus(')')

    public companion object {
        private val DEFAULT: NetworkStatusState = NetworkStatusState(NetworkStatus.Disabled)

        public fun getDefault(): NetworkStatusState = DEFAULT
    }

    public override fun duplicate(): NetworkStatusState = this.copy()
}
