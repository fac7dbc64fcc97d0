package com.dranenor.speedtest.app.net

import android.net.Network
import android.net.NetworkCapabilities

/**
 * Describes a network from its capabilities (transport, cellular subtype, metered, VPN, internet)
 * as a NetworkState; the other generation's ConnectedNetworkFactory.
 */
interface NetworkStateFactory {
    fun resolve(network: Network, capabilities: NetworkCapabilities?): NetworkState

    companion object {
        /**
         * Describes a network from its capabilities alone: with no service state at hand, a cellular
         * network's subtype is unset (-1).
         */
        @JvmStatic
        fun identify(network: Network, capabilities: NetworkCapabilities?): NetworkState =
            TransportTypeResolver().resolve(network, capabilities)
    }
}
