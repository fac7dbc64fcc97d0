/*
 * States of a status check: not begun, started, a probe result, or stopped with a cause.
 */
package com.dranenor.networkstatus.business

sealed class StatusCheckState {
    object None : StatusCheckState()
    object Started : StatusCheckState()
    data class Status(val response: ProbeResponse) : StatusCheckState()
    data class Stopped(val reason: StatusCheckTerminationCause) : StatusCheckState()
}
