/*
 * Declares the UI-side manager: a flow of NetworkStatusUiState, started, and stopped with a
 * termination cause.
 */
package com.dranenor.networkstatus.main

import com.dranenor.networkstatus.business.StatusCheckTerminationCause
import kotlinx.coroutines.flow.Flow

interface NetworkStatusManager {
    fun observeViewState(): Flow<NetworkStatusUiState>

    fun start()

    fun stop(reason: StatusCheckTerminationCause)
}
