package com.dranenor.networkstatus.business

/**
 * The outcome of one probe over all endpoints.
 */
enum class ProbeStatus2 {
    SUCCESS,
    UNSTABLE,
    ERROR,
    CANCELLED
}
