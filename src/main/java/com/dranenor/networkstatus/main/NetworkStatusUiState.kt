/*
 * UI states for network status: three fixed states, plus a network state that carries a flag
 * saying whether it changed.
 */
package com.dranenor.networkstatus.main

sealed class NetworkStatusUiState {

    object None : NetworkStatusUiState()
    object Loading : NetworkStatusUiState()
    object Stopped : NetworkStatusUiState()

    data class NetworkStatus(
        val status: NetworkState,
        val hasChanged: Boolean
    ) : NetworkStatusUiState()
}
