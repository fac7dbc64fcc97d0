/*
 * One probe's overall status, its start and end times, and each endpoint's response.
 */
package com.dranenor.networkstatus.business

data class ProbeResponse(
    val probeStatus: ProbeStatus2,
    val startTime: TimeInMillis,
    val endTime: TimeInMillis,
    val probeData: List<DOHResponse>,
)
