package com.dranenor.speedtest.app.networkstatus

import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.networkstatus.main.NetworkStatusManager
import com.dranenor.networkstatus.main.NetworkStatusUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * The network status (DNS-over-HTTPS probe) reading that goes into a speed test's metrics. The
 * app's network status module builds it over the NetworkStatusManager, whose shown statuses it keeps.
 */
open class NetworkStatusMetricProvider(
    networkStatusManager: NetworkStatusManager,
    dispatcherProvider: DispatcherProvider,
) {
    @Volatile
    private var latest: NetworkStatusUiState.NetworkStatus? = null

    init {
        CoroutineScope(dispatcherProvider.default).launch {
            networkStatusManager.observeViewState()
                .filterIsInstance<NetworkStatusUiState.NetworkStatus>()
                .collect { latest = it }
        }
    }

    /** The latest status the network status manager showed, or null when it has shown none yet. */
    open fun latestNetworkStatus(): NetworkStatusUiState.NetworkStatus? = latest
}
