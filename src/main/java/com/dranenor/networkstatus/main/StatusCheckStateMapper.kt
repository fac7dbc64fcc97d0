/*
 * Maps engine states to UI states and decides when a state counts as a change. computeHasChanged
 * produces a flag of the kind that toNetworkStatusUiState takes and copies onto NetworkStatus
 * results.
 */
package com.dranenor.networkstatus.main

import com.dranenor.networkstatus.business.ProbeStatus2
import com.dranenor.networkstatus.business.StatusCheckState

internal fun StatusCheckState.toNetworkStatusUiState(hasChanged: Boolean): NetworkStatusUiState =
    when (this) {
        StatusCheckState.None -> NetworkStatusUiState.None
        StatusCheckState.Started -> NetworkStatusUiState.Loading
        is StatusCheckState.Stopped -> NetworkStatusUiState.Stopped
        is StatusCheckState.Status -> NetworkStatusUiState.NetworkStatus(
            status = when (response.probeStatus) {
                ProbeStatus2.SUCCESS -> NetworkState.GOOD
                ProbeStatus2.UNSTABLE -> NetworkState.UNSTABLE
                // CANCELLED also shows as ERROR, so the UI sees only three verdicts.
                ProbeStatus2.ERROR, ProbeStatus2.CANCELLED -> NetworkState.ERROR
            },
            hasChanged = hasChanged
        )
    }

/**
 * Two results count as changed only when their probe status differs; any other pair by equality.
 */
internal fun computeHasChanged(previous: StatusCheckState, current: StatusCheckState): Boolean =
    if (previous is StatusCheckState.Status && current is StatusCheckState.Status) {
        // Only probeStatus is compared. SUCCESS followed by SUCCESS is not a change, even if other
        // response fields differ.
        previous.response.probeStatus != current.response.probeStatus
    } else {
        // Otherwise equality decides. None followed by Started is a change, but
        // Stopped(NOT_VISIBLE) twice is not.
        previous != current
    }
