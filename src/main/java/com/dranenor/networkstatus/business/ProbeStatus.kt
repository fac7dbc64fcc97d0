/*
 * Idle marks a completed probe; Failure carries the thrown error.
 */
package com.dranenor.networkstatus.business

sealed class ProbeStatus {
    object Idle : ProbeStatus()

    data class Failure(val reason: Throwable) : ProbeStatus()
}
