package com.dranenor.mobile4.app.data.networkstatus

import com.dranenor.networkstatus.main.NetworkStatusUiState

import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector which passes network status ui states on to the downstream collector,
 * dropping Stopped and None states.
 */
class NetworkStatusFilterCollector<T>(
    private val downStream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be a NetworkStatusUiState, or this cast throws ClassCastException.
        // Stopped and None never reach the downstream collector.
        val state = value as NetworkStatusUiState
        if ((state is NetworkStatusUiState.Stopped) || (state is NetworkStatusUiState.None)) {
            return
        }
        downStream.emit(value)
    }
}
