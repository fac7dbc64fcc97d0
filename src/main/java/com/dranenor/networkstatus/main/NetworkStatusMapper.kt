package com.dranenor.networkstatus.main

import com.dranenor.networkstatus.business.ProbeState
import com.dranenor.networkstatus.business.ProbeStatus2

fun ProbeState?.isChanged(other: ProbeState?): Boolean {
    return isStateChanged(this, other)
}

fun ProbeState.toNetworkStatus(hasChanged: Boolean): NetworkStatusState {
    return when (this) {
        ProbeState.Idle -> NetworkStatusState.Disabled
        is ProbeState.Stopped -> NetworkStatusState.Unavailable
        is ProbeState.Running -> NetworkStatusState.Idle
        is ProbeState.Status -> NetworkStatusState.NetworkStatus(
            status = toStatus(response.probeStatus),
            hasChanged = hasChanged
        )
    }
}

/**
 * Determines differences between states, adopts the logic to
 * ignore differences among values inside the same state when
 * a state holds a value - by default it uses
 * the logic of the data classes (see [ProbeState.Status])
 *
 * @param newState current state
 * @param oldState previous state
 * @return true when the main status is different than the previous one
 */
private fun isStateChanged(oldState: ProbeState?, newState: ProbeState?): Boolean {
    // Two Status states count as changed only when probeStatus differs, so other response fields
    // never raise a change.
    return if (oldState is ProbeState.Status && newState is ProbeState.Status) {
        oldState.response.probeStatus != newState.response.probeStatus
    } else {
        // Otherwise this is plain equality: null against null is unchanged, and null against any
        // state is changed.
        oldState != newState
    }
}

private fun toStatus(probeStatus: ProbeStatus2): SignalQuality {
    return when (probeStatus) {
        ProbeStatus2.SUCCESS -> SignalQuality.GOOD
        ProbeStatus2.UNSTABLE -> SignalQuality.UNSTABLE
        ProbeStatus2.ERROR -> SignalQuality.ERROR
        // A cancelled probe is reported the same as a failed one.
        ProbeStatus2.CANCELLED -> SignalQuality.ERROR
    }
}
