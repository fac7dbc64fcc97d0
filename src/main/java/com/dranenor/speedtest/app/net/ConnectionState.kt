package com.dranenor.speedtest.app.net

/**
 * Both fields are null when nothing is connected, which is what empty() returns.
 */
data class ConnectionState(
    val network: NetworkState?,
    val vpn: NetworkState?
) {

    companion object Factory {

        fun empty(): ConnectionState {
            return ConnectionState(null, null)
        }
    }
}
