/*
 * Exposed network outcomes: a measured signal quality with a change flag, or one of three states
 * that carry no data.
 */
package com.dranenor.networkstatus.main

sealed class NetworkStatusState {
    data class NetworkStatus(
        val status: SignalQuality,
        val hasChanged: Boolean
    ) : NetworkStatusState()
    object Idle : NetworkStatusState()
    object Disabled : NetworkStatusState()
    object Unavailable : NetworkStatusState()
}
