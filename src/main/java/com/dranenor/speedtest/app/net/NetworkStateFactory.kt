package com.dranenor.speedtest.app.net

import android.net.Network
import android.net.NetworkCapabilities

/**
 * Describes a network from its capabilities (transport, cellular subtype, metered, VPN, internet)
 * as a NetworkState; the other generation's ConnectedNetworkFactory.
 */
interface NetworkStateFactory {
    fun resolve(network: Network, capabilities: NetworkCapabilities?): NetworkState
}
