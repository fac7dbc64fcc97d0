package com.dranenor.speedtest.app.net

/**
 * Both fields are null when nothing is connected, which is what empty() returns.
 */
data class ConnectionState(
    val network: ConnectedNetwork?,
    val vpn: ConnectedNetwork?
) {

    companion object {

        fun empty(): ConnectionState {
            return ConnectionState(null, null)
        }

        @JvmStatic
        fun disconnected(): ConnectionState = empty()
    }
}

/** The state a connectivity monitor starts from before its first reading: nothing connected. */
internal fun defaultConnectionState(): ConnectionState = ConnectionState.disconnected()
