/*
 * Probe lifecycle: idle, running, a finished response, or stopped with a cause.
 */
package com.dranenor.networkstatus.business

sealed class ProbeState {
    object Idle : ProbeState()
    object Running : ProbeState()
    data class Status(val response: ProbeResponse) : ProbeState()
    data class Stopped(val reason: StatusCheckTerminationCause) : ProbeState()

}
