/*
 * Declares a status-check engine: a flow of its states, plus start and stop.
 */
package com.dranenor.networkstatus.business

import kotlinx.coroutines.flow.Flow

interface NetworkStatusEngine {
    fun observeStatusCheckState(): Flow<StatusCheckState>

    fun start()

    fun stop(reason: StatusCheckTerminationCause)
}
