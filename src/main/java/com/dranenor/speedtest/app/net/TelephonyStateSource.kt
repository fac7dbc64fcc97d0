package com.dranenor.speedtest.app.net

import android.content.Context
import android.net.Network

/**
 * Describes a platform network from its current capabilities, read from the connectivity manager,
 * through a NetworkStateFactory (whose cellular subtype follows the telephony service state). Null
 * when the network is gone (no capabilities). As a NetworkStateSource it feeds NetworkSelector.
 */
internal class TelephonyStateSource(
    context: Context,
    private val networkStateFactory: NetworkStateFactory
) : NetworkStateSource {
    private val connectivityManager = O2ConnectivityManagerCompat.from(context)

    fun networkStateFor(network: Network): ConnectedNetwork? {
        val capabilities = connectivityManager?.getNetworkCapabilities(network) ?: return null
        // NetworkState.builder() builds ConnectedNetwork values.
        return networkStateFactory.resolve(network, capabilities) as ConnectedNetwork
    }

    override fun stateFor(network: Network): NetworkState? = networkStateFor(network)
}
