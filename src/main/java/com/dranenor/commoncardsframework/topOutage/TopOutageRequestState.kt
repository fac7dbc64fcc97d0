package com.dranenor.commoncardsframework.topOutage

/**
 * Whether the top-outages card wants its list: REQUESTED once a speed test has finished, IDLE
 * otherwise (a fetch still running is then dropped).
 */
enum class TopOutageRequestState {
    IDLE,
    REQUESTED
}
