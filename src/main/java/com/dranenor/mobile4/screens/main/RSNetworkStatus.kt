package com.dranenor.mobile4.screens.main

import com.dranenor.lang.Copyable
import com.dranenor.networkstatus.main.NetworkStatusUiState

/**
 * The network status part of RSApp: the status the network status manager last reported.
 */
data class RSNetworkStatus(val networkStatusUiState: NetworkStatusUiState) : Copyable<RSNetworkStatus> {
    override fun copy(): RSNetworkStatus = RSNetworkStatus(networkStatusUiState)
}
