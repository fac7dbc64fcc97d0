package com.dranenor.speedtest.app.net

import android.net.Network
import android.net.NetworkCapabilities

/**
 * Builds the ConnectedNetwork the connectivity monitors publish for a network the connectivity
 * callbacks report; null when no state can be built for it.
 */
interface ConnectedNetworkFactory {
    fun forCapabilities(network: Network, capabilities: NetworkCapabilities?): ConnectedNetwork?
}
