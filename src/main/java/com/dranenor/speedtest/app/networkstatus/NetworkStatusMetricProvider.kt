package com.dranenor.speedtest.app.networkstatus

import com.dranenor.networkstatus.main.NetworkStatusUiState

/**
 * The network status (DNS-over-HTTPS probe) reading that goes into a speed test's metrics. The
 * app's network status module builds it over the NetworkStatusManager.
 */
interface NetworkStatusMetricProvider {
    /** The latest status the network status manager showed, or null when it has shown none yet. */
    fun latestNetworkStatus(): NetworkStatusUiState.NetworkStatus?
}
