/*
 * Reasons a status check is stopped, carried by stop and StatusCheckState.Stopped.
 */
package com.dranenor.networkstatus.business

enum class StatusCheckTerminationCause {
    ERROR,
    NETWORK_CHANGED,
    SPEEDTEST_STARTED,
    NOT_VISIBLE
}
