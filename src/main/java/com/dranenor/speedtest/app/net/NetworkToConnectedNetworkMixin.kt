package com.dranenor.speedtest.app.net

import android.content.Context
import android.net.Network

/**
 * Describes a platform network as a ConnectedNetwork: its current capabilities, read from the
 * connectivity manager, through the factory. Null when the network is gone (no capabilities).
 * As a NetworkStateSource it feeds NetworkSelector.
 */
internal class NetworkToConnectedNetworkMixin(
    context: Context,
    private val connectedNetworkFactory: ConnectedNetworkFactory
) : NetworkStateSource {
    private val connectivityManager = O2ConnectivityManagerCompat.from(context)

    fun connectedNetworkOf(network: Network): ConnectedNetwork? {
        val capabilities = connectivityManager?.getNetworkCapabilities(network) ?: return null
        return connectedNetworkFactory.forCapabilities(network, capabilities)
    }

    override fun stateFor(network: Network): NetworkState? = connectedNetworkOf(network)
}
