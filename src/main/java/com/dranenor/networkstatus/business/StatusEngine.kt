package com.dranenor.networkstatus.business

import kotlinx.coroutines.flow.Flow

/**
 * The probe loop of the other network-status generation (StatusEngineImpl): its states, started
 * and stopped with a termination cause.
 */
interface StatusEngine {
    fun getStates(): Flow<ProbeState>
    fun start()
    fun stop(reason: StatusCheckTerminationCause)
}
