/*
 * Turns the engine's stream of status-check states into UI states, and passes start and stop
 * through to the engine. Cancelled probe results are dropped, then each remaining state is paired
 * with a changed flag computed against the previous kept state, converted, and logged.
 */
package com.dranenor.networkstatus.main

import com.dranenor.kmm.framework.log.Logger
import com.dranenor.networkstatus.business.NetworkStatusEngine
import com.dranenor.networkstatus.business.ProbeStatus2
import com.dranenor.networkstatus.business.StatusCheckState
import com.dranenor.networkstatus.business.StatusCheckTerminationCause
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan

internal class NetworkStatusManagerImpl(
    private val engine: NetworkStatusEngine
) : NetworkStatusManager {

    private val logger = Logger(tag = "NetworkStatus - Manager")

    override fun observeViewState(): Flow<NetworkStatusUiState> {
        return engine
            .observeStatusCheckState()
            .filterNot { it is StatusCheckState.Status && it.response.probeStatus == ProbeStatus2.CANCELLED }
            // That's to keep track of changing ViewState
            .map { it to false }
            .scan<_, Pair<StatusCheckState, Boolean>>(StatusCheckState.None to false) { (previous, _), (current, _) ->
                current to computeHasChanged(previous, current)
            }
            .map { (status, hasChanged) -> status.toNetworkStatusUiState(hasChanged) }
            .onEach { logger.debug("Emitting: $it") }
    }

    override fun start() {
        logger.debug("Starting network status check")
        engine.start()
    }

    override fun stop(reason: StatusCheckTerminationCause) {
        logger.debug("Stopping network status check")
        engine.stop(reason)
    }
}
