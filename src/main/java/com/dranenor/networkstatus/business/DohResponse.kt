/*
 * Holds one DoH probe's outcome, HTTP code, endpoint, timeout and timing.
 */
package com.dranenor.networkstatus.business

data class DOHResponse(
    val status: ProbeStatus,
    val httpStatusCode: Int,
    val startTime: Long,
    val dohEndpoint: String,
    val timeout: Long,
    val endTime: Long
)
